package org.seldetec.awruff.nsbe.mixin.render.texture;

import net.minecraft.unmapped.C_22168528;
import net.minecraft.unmapped.C_83717615;

import org.seldetec.awruff.nsbe.impl.ChestTextures;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(C_83717615.class)
abstract class TextureAtlasMixin {
    /**
     * Where the atlas turns a sprite name into its texture file, the chest sprites read the
     * texture ChestTextures gives them.
     */
    @ModifyVariable(method = "completeResourceLocation", at = @At("HEAD"), argsOnly = true)
    private C_22168528 nsbe$chestTexture(C_22168528 sprite) {
        return ChestTextures.source(sprite);
    }
}

/*
 * At the start of every m_94505059 call, before any of its own body runs, ChestTextures.refresh()
 * and then EmptyBakedModel.clearCache() are called.
 */
package org.seldetec.awruff.nsbe.mixin.resource.model;

import net.minecraft.unmapped.C_04107818;
import net.minecraft.unmapped.C_52500310;

import org.seldetec.awruff.nsbe.impl.ChestTextures;
import org.seldetec.awruff.nsbe.impl.EmptyBakedModel;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_04107818.class)
abstract class ModelManagerMixin {
    /**
     * Not cancellable, so the original method always continues after these two calls.
     */
    @Inject(method = "m_94505059", at = @At("HEAD"))
    private void nsbe$refreshChestTextures(C_52500310 resourceManager, CallbackInfo ci) {
        ChestTextures.refresh();
        EmptyBakedModel.clearCache();
    }
}

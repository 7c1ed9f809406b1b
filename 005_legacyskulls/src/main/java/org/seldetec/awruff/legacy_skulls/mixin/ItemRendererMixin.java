/*
 * Injects into the start of m_86893883 of the targeted class a call that prepares the skull sprite
 * for the stack about to be drawn.
 */
package org.seldetec.awruff.legacy_skulls.mixin;

import net.minecraft.unmapped.C_41102159;
import net.minecraft.unmapped.C_84615110;
import net.minecraft.unmapped.C_88708284;

import org.seldetec.awruff.legacy_skulls.client.PlayerSkullTexture;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Puts the owner's face into the skull sprite before an item is drawn. */
@Mixin(C_84615110.class)
abstract class ItemRendererMixin {
    /**
     * At HEAD, preparation runs before the method's own work uses the model; the model argument is
     * not read here.
     */
    @Inject(method = "m_86893883", at = @At("HEAD"))
    private void legacySkulls$prepare(C_88708284 stack, C_41102159 model, CallbackInfo ci) {
        PlayerSkullTexture.prepare(stack);
    }
}

/*
 * Cancels m_88125659 at its start for every argument whose m_32489636() is not 3, so only that
 * value goes through the rest of the method.
 */
package org.seldetec.awruff.nsbe.mixin.render.block.entity;

import net.minecraft.unmapped.C_29751036;
import net.minecraft.unmapped.C_44755940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_29751036.class)
abstract class SkullRendererMixin {
    /**
     * Injected at HEAD with cancellable set, so a cancel skips the whole original body.
     */
    @Inject(method = "m_88125659(Lnet/minecraft/unmapped/C_44755940;DDDFI)V", at = @At("HEAD"), cancellable = true)
    private void nsbe$skipBakedSkulls(C_44755940 skull, double x, double y, double z, float tickDelta, int blockMiningProgress, CallbackInfo ci) {
        if (skull.m_32489636() != 3) {
            // only skulls of type 3 are rendered here, all others are skipped
            ci.cancel();
        }
    }
}

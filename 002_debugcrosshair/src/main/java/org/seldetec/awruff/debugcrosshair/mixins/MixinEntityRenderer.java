/*
 * Hooks EntityRenderer so that func_175067_i is skipped entirely from its start. Instead, just
 * before func_181560_a invokes GuiIngame's func_175180_a, it calls func_78478_c and then draws the
 * axes through RenderUtils.
 */
package org.seldetec.awruff.debugcrosshair.mixins;

import net.minecraft.client.renderer.EntityRenderer;

import org.seldetec.awruff.debugcrosshair.utils.RenderUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderer.class)
public abstract class MixinEntityRenderer {

    @Shadow
    public abstract void func_78478_c();

    @Inject(method = "func_175067_i(F)V", at = @At("HEAD"), cancellable = true)
    private void cancel(float partialTicks, CallbackInfo ci) {
        // Cancelled at HEAD unconditionally, whatever the display mode is.
        ci.cancel();
    }

    @Inject(method = "func_181560_a(FJ)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiIngame;func_175180_a(F)V"))
    private void drawDebugCrosshair(float partialTicks, long nanoTime, CallbackInfo ci) {
        // Runs first, so renderDirections builds its transforms on the state this call leaves.
        func_78478_c();
        RenderUtils.renderDirections(partialTicks);
    }

}

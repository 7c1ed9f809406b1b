/*
 * Cancels GuiIngameForge.renderCrosshairs before it starts whenever the axes are shown and
 * hideCrosshair is set. In that case the normal crosshair and the axes are never drawn together.
 */
package org.seldetec.awruff.debugcrosshair.mixins;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.GuiIngameForge;

import org.seldetec.awruff.debugcrosshair.config.DebugCrosshairConfig;
import org.seldetec.awruff.debugcrosshair.utils.RenderUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiIngameForge.class)
public class MixinGuiIngame {

    @Inject(method = "renderCrosshairs(II)V", at = @At("HEAD"), cancellable = true)
    private void hideCrosshair(int width, int height, CallbackInfo ci) {
        // Uses the same canRender test as the axis drawing, so hiding and drawing agree on
        // visibility.
        if (RenderUtils.canRender(Minecraft.func_71410_x()) && DebugCrosshairConfig.hideCrosshair)
            ci.cancel();
    }
}

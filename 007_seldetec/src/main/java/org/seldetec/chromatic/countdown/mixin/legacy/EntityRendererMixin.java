/*
 * Recolors a nametag when it belongs to a primed TNT entity and the countdown is on. The entity
 * passed to m_28017159 is remembered at the start of that method. Then the color argument of the
 * second m_72964882 text call inside it is swapped for the countdown fade color.
 */
package org.seldetec.chromatic.countdown.mixin.legacy;

import net.minecraft.unmapped.C_09140510;
import net.minecraft.unmapped.C_42232651;
import net.minecraft.unmapped.C_53593123;

import org.seldetec.chromatic.countdown.config.TntCountdownConfig;
import org.seldetec.chromatic.countdown.util.CountdownFormat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = C_53593123.class, priority = 995)
abstract class EntityRendererMixin {

    @Unique
    private C_42232651 countdown$capturedEntity;

    @Inject(
            method = "m_28017159(Lnet/minecraft/unmapped/C_42232651;Ljava/lang/String;DDDI)V",
            at = @At("HEAD")
    )
    private void captureTarget(C_42232651 entity, String text, double x, double y, double z, int maxDistance, CallbackInfo ci) {
        this.countdown$capturedEntity = entity;
    }

    @ModifyArg(
            method = "m_28017159(Lnet/minecraft/unmapped/C_42232651;Ljava/lang/String;DDDI)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/unmapped/C_23014920;m_72964882(Ljava/lang/String;III)I",
                    ordinal = 1
            ),
            index = 3
    )
    private int updateColor(int color) {
        // Reads the fuse at the moment of drawing, so the color matches the time left in this
        // frame; other entities, and all while the countdown is off, keep their original color.
        if (TntCountdownConfig.enabled && this.countdown$capturedEntity instanceof C_09140510 tnt) {
            return CountdownFormat.color(tnt.f_25392235);
        }

        return color;
    }

}

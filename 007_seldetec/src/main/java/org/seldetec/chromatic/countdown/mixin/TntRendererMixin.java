/*
 * Adds a countdown nametag above primed TNT just before the entity's base render call. It shares
 * the fade color with the text renderer through CountdownFormat.nametagColor for the length of
 * that one draw.
 */
package org.seldetec.chromatic.countdown.mixin;

import net.minecraft.unmapped.C_09140510;
import net.minecraft.unmapped.C_15314804;
import net.minecraft.unmapped.C_32232284;
import net.minecraft.unmapped.C_53593123;

import org.seldetec.chromatic.countdown.config.TntCountdownConfig;
import org.seldetec.chromatic.countdown.util.CountdownFormat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_15314804.class)
abstract class TntRendererMixin extends C_53593123<C_09140510> {

    private TntRendererMixin(C_32232284 dispatcher) {
        super(dispatcher);
    }

    @Inject(
            method = "m_23395283(Lnet/minecraft/unmapped/C_09140510;DDDFF)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/unmapped/C_53593123;m_58971924(Lnet/minecraft/unmapped/C_42232651;DDDFF)V"
            )
    )
    private void addNameTag(C_09140510 entity, double x, double y, double z, float yaw, float tickDelta, CallbackInfo ci) {
        // A fuse at or below zero has no time left to show, so no tag is drawn.
        if (!TntCountdownConfig.enabled || entity.f_25392235 <= 0) return;

        // Set before drawing so TextRendererMixin recolors the label; a color from
        // CountdownFormat.color is never 0 because its alpha is always 255.
        CountdownFormat.nametagColor = CountdownFormat.color(entity.f_25392235);

        try {
            m_28017159(
                    entity,
                    CountdownFormat.text(entity.f_25392235),
                    x, y, z,
                    64
            );
        } finally {
            // Cleared in finally so later text is never tinted, even when the draw throws.
            CountdownFormat.nametagColor = 0;
        }
    }

}

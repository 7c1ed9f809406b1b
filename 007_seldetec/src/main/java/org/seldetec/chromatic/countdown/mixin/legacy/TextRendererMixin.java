/*
 * Rewrites the color argument at the start of the text draw method m_11445413 whenever a countdown
 * nametag color is active.
 */
package org.seldetec.chromatic.countdown.mixin.legacy;

import net.minecraft.unmapped.C_23014920;

import org.seldetec.chromatic.countdown.util.CountdownFormat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(C_23014920.class)
abstract class TextRendererMixin {

    @ModifyVariable(
            method = "m_11445413(Ljava/lang/String;FFIZ)I",
            at = @At("HEAD"),
            argsOnly = true
    )
    private int updateColor(int color) {
        // Zero means no override; TntRendererMixin sets a non-zero value only around its own
        // nametag draw.
        if (CountdownFormat.nametagColor != 0) {
            // Keep the original alpha, replace only the RGB channels
            color = color & 0xFF000000 | CountdownFormat.nametagColor & 0x00FFFFFF;
        }

        return color;
    }

}

/*
 * In m_04056055 and m_22383733, the call to m_41723328 on each holder runs only when the holder's
 * sprite has equal m_84112139() and m_32165798() values.
 */
package org.seldetec.awruff.nsbe.mixin.render.texture;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import net.minecraft.unmapped.C_68412326;
import net.minecraft.unmapped.C_74688326;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_68412326.class)
abstract class StitcherMixin {
    @WrapWithCondition(
        method = { "m_04056055", "m_22383733" },
        at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_68412326$C_87088537;m_41723328()V")
    )
    private boolean nsbe$isSquare(C_68412326.C_87088537 holder) {
        C_74688326 sprite = holder.m_29247715();
        // For example, values 16 and 16 allow the call; 16 and 32 skip it.
        return sprite.m_84112139() == sprite.m_32165798();
    }
}

/*
 * Wraps the call to m_96096253 inside m_89087958: when the argument's m_37972101() is non-null,
 * the f_44206281 flag of parts f_63163030 and f_99834196 is false during that one call.
 */
package org.seldetec.awruff.nsbe.mixin.render.block.entity;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.unmapped.C_05222927;
import net.minecraft.unmapped.C_13509111;
import net.minecraft.unmapped.C_65821467;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_05222927.class)
abstract class BannerRendererMixin {
    @WrapOperation(
        method = "m_89087958(Lnet/minecraft/unmapped/C_13509111;DDDFI)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_65821467;m_96096253()V")
    )
    private void nsbe$hideBannerPole(C_65821467 model, Operation<Void> original, @Local(argsOnly = true) C_13509111 banner) {
        // hide the pole parts for this render call only, then make them visible again

        if (banner.m_37972101() != null) {
            model.f_63163030.f_44206281 = false;
            model.f_99834196.f_44206281 = false;
        }

        original.call(model);

        // Set to true unconditionally: the flags live on the model object, which outlives this
        // call, so leaving them false would carry over into later calls.
        model.f_63163030.f_44206281 = true;
        model.f_99834196.f_44206281 = true;
    }
}

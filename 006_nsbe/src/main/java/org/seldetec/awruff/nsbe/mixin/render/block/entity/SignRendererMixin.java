/*
 * Changes two calls inside m_07188493: the model call m_13515472 runs only while
 * BlockEntityRenderers.isEditingSign() is true, and the list produced by m_07783905 for a line is
 * cached on the argument object through ISignText, so later calls for the same line reuse it.
 */
package org.seldetec.awruff.nsbe.mixin.render.block.entity;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;

import net.minecraft.unmapped.C_22460678;
import net.minecraft.unmapped.C_23014920;
import net.minecraft.unmapped.C_51270454;
import net.minecraft.unmapped.C_64763561;
import net.minecraft.unmapped.C_95231345;

import org.seldetec.awruff.nsbe.impl.BlockEntityRenderers;
import org.seldetec.awruff.nsbe.impl.ISignText;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_64763561.class)
abstract class SignRendererMixin {
    @WrapWithCondition(
        method = "m_07188493(Lnet/minecraft/unmapped/C_22460678;DDDFI)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_51270454;m_13515472()V")
    )
    private boolean nsbe$onlyWhileEditing(C_51270454 model) {
        // Returning false skips only this m_13515472 call; the rest of m_07188493 still runs.
        return BlockEntityRenderers.isEditingSign();
    }

    @WrapOperation(
            method = "m_07188493(Lnet/minecraft/unmapped/C_22460678;DDDFI)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_76333330;m_07783905(Lnet/minecraft/unmapped/C_95231345;ILnet/minecraft/unmapped/C_23014920;ZZ)Ljava/util/List;")
    )
    private List<C_95231345> nsbe$cacheWrappedText(C_95231345 line, int maxWidth, C_23014920 textRenderer, boolean retainStyle, boolean firstLineOnly, Operation<List<C_95231345>> original, @Local(argsOnly = true) C_22460678 sign) {
        ISignText cache = (ISignText) sign;
        List<C_95231345> wrapped = cache.nsbe$getWrappedText(line);

        // Null means no entry yet; the lookup key is the line alone, so maxWidth and the flags of
        // this call do not pick a different entry.
        if (wrapped != null) {
            return wrapped;
        }

        wrapped = original.call(line, maxWidth, textRenderer, retainStyle, firstLineOnly);
        // Stored under the line, so the next call with that line returns early without running the
        // original.
        cache.nsbe$putWrappedText(line, wrapped);
        return wrapped;
    }
}

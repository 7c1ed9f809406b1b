/*
 * Replaces the renderer returned by m_35890212 with null whenever
 * BlockEntityRenderers.needsRenderer rejects the argument, so callers of that method receive no
 * renderer for it.
 */
package org.seldetec.awruff.nsbe.mixin.render.block.entity;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.unmapped.C_40735137;
import net.minecraft.unmapped.C_62577213;
import net.minecraft.unmapped.C_73390696;

import org.seldetec.awruff.nsbe.impl.BlockEntityRenderers;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_73390696.class)
public class BlockEntityRenderDispatcherMixin {
	@ModifyReturnValue(
		method = "m_35890212(Lnet/minecraft/unmapped/C_40735137;)Lnet/minecraft/unmapped/C_62577213;",
		at = @At("RETURN")
	)
	private <T extends C_40735137> C_62577213<T> nsbe$dropUnneededRenderer(C_62577213<T> original, @Local(argsOnly = true) C_40735137 blockEntity) {
		// block entities that are known not to need a renderer get none
		if (blockEntity != null && !BlockEntityRenderers.needsRenderer(blockEntity)) {
			// Null takes the place of whatever the lookup found, even a non-null renderer.
			return null;
		}

		// A null argument, or one that needsRenderer accepts, keeps the original result.
		return original;
	}
}

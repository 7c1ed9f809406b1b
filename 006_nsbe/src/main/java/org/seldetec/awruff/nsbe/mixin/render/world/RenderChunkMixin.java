/*
 * Inside m_09308913, the call passing a block entity to m_14390897 is made only when the renderer
 * held in a local of that method returns false from m_83847892().
 */
package org.seldetec.awruff.nsbe.mixin.render.world;

import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.unmapped.C_40735137;
import net.minecraft.unmapped.C_62577213;
import net.minecraft.unmapped.C_68333747;
import net.minecraft.unmapped.C_78125257;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_68333747.class)
public class RenderChunkMixin {
	@WrapWithCondition(
		method = "m_09308913",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_78125257;m_14390897(Lnet/minecraft/unmapped/C_40735137;)V")
	)
	private boolean nsbe$deduplicateGlobalBlockEntities(C_78125257 instance, C_40735137 blockEntity, @Local C_62577213<C_40735137> blockEntityRenderer) {
		return !blockEntityRenderer.m_83847892();
	}
}

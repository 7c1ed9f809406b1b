/*
 * Rescales the 60.0 float literal in m_68068742 around 70 by FOVChangerConfig.getSubmerged,
 * leaving it unchanged when disabled.
 */
package org.seldetec.chromatic.fovchanger.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.unmapped.C_03140863;

import org.seldetec.chromatic.fovchanger.option.FOVChangerConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_03140863.class)
public class CameraMixin {
	private static final String CONSTANT = "floatValue=60.0";

	/**
	 * E.g. 60 with submerged config 0.5 gives 70 - 10 * 0.5 = 65, and config 0 gives 70.
	 */
	@ModifyExpressionValue(
		method = "m_68068742",
		at = @At(
			value = "CONSTANT",
			args = CONSTANT
		)
	)
	private float fovChanger$scaleSubmergedFov(final float vanilla) {
		if (!FOVChangerConfig.enabled) return vanilla;
		// Using original as 100%
		return 70f - (70f - vanilla) * FOVChangerConfig.getSubmerged();
	}

}

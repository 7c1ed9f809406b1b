/*
 * Rebuilds the float returned by m_92598320 of C_23527099 from FOVChangerConfig, discarding the
 * vanilla result while enabled. Flight, speed and bow terms multiply one running modifier in
 * order, and the reset to 1 for zero speed or non-finite values runs before the bow term.
 */
package org.seldetec.chromatic.fovchanger.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.unmapped.C_23527099;
import net.minecraft.unmapped.C_82850287;
import net.minecraft.unmapped.C_97448347;

import org.seldetec.chromatic.fovchanger.option.FOVChangerConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_23527099.class)
public class AbstractClientPlayerMixin {
	@Unique
	private static final float DEFAULT_SPEED = 0.3f;

	@ModifyReturnValue(method = "m_92598320", at = @At("RETURN"))
	private float fovChanger$applyCustomFovModifier(final float vanilla) {
		if (!FOVChangerConfig.enabled) return vanilla;

		// Casting through Object lets the mixin reach the target instance it is applied to.
		final var player = (C_23527099)(Object)this;

		// Flight
		float modifier = 1f;
		if (player.f_77844715.f_86452611) modifier *= 1f + 0.1f * FOVChangerConfig.getFlying();

		// Movement speed
		final float currentSpeed = (float)player.m_62786131(C_82850287.f_78205111).m_00130811();
		final float walkingSpeed = player.f_77844715.m_91400950();

		if (currentSpeed != walkingSpeed) {
			final float speedConfig = FOVChangerConfig.getSpeed();
			if (player.m_27780286()) {
				// Sprinting
				float sprintEffects = (currentSpeed / 1.3f - walkingSpeed) * speedConfig;
				final float sprintBonus = 0.3f * FOVChangerConfig.getSprint();
				final double modifiedSpeed = (walkingSpeed + sprintEffects) * (1f + sprintBonus);

				// Averaged with 1 to halve the change
				modifier *= (float)((modifiedSpeed / walkingSpeed + 1) / 2);
			}
			else {
				final float effects = (currentSpeed - walkingSpeed) * speedConfig;
				// E.g. current 0.12, walking 0.1 and speed config 1 give (1.2 + 1) / 2 = 1.1.
				modifier *= ((effects + walkingSpeed) / walkingSpeed + 1) / 2;
			}
		}

		// Compensate for NaNs (e.g. for 0 speed entities)
		if (walkingSpeed == 0 || Float.isNaN(modifier) || Float.isInfinite(modifier)) modifier = 1;

		// Bow zoom
		if (player.m_14571956() && player.m_60923905().m_23235460() == C_97448347.f_09748618) {
			final int ticks = player.m_42839784();
			// Draw progress over 20 ticks is squared below full and clamped to 1 from 20 ticks on;
			// 10 ticks gives 0.25, and full draw with aiming 1 gives 0.85.
			float drawProgress = ticks / 20f;
			if (drawProgress > 1f) {
				drawProgress = 1f;
			}
			else {
				drawProgress *= drawProgress;
			}

			modifier *= 1f - drawProgress * 0.15f * FOVChangerConfig.getAiming();
		}

		return modifier;
	}
}

/*
 * Adds two properties to C_42812253: a SkullType "type" and an integer "rotation" limited to 0
 * through 15. The constructor's second m_58033855 call gets SKELETON and 0 as defaults. The
 * property list from m_74806612 is replaced by f_90034406, f_52785636, TYPE and ROTATION.
 * m_43334227 fills TYPE and ROTATION from the C_44755940 block entity at the position. m_52943252
 * is replaced to return C_77523700.f_49326711 and exists only in the client environment.
 */
package org.seldetec.awruff.nsbe.mixin.block;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.unmapped.C_06229646;
import net.minecraft.unmapped.C_15815210;
import net.minecraft.unmapped.C_28786548;
import net.minecraft.unmapped.C_32594356;
import net.minecraft.unmapped.C_35946071;
import net.minecraft.unmapped.C_40735137;
import net.minecraft.unmapped.C_42812253;
import net.minecraft.unmapped.C_44755940;
import net.minecraft.unmapped.C_46108969;
import net.minecraft.unmapped.C_48336468;
import net.minecraft.unmapped.C_61281688;
import net.minecraft.unmapped.C_63351054;
import net.minecraft.unmapped.C_69512333;
import net.minecraft.unmapped.C_73452336;
import net.minecraft.unmapped.C_77523700;
import net.minecraft.unmapped.C_89604096;

import org.seldetec.awruff.nsbe.impl.SkullType;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Adds skull type and rotation state.
 */
@Mixin(C_42812253.class)
abstract class SkullBlockMixin extends C_73452336 {
    @Unique
    private static final C_61281688<SkullType> TYPE = C_61281688.m_59606550("type", SkullType.class);
    /**
     * Sixteen values, 0 to 15, which the & 15 mask in m_43334227 always lands within.
     */
    @Unique
    private static final C_63351054 ROTATION = C_63351054.m_98538671("rotation", 0, 15);

    @Shadow
    @Final
    public static C_69512333 f_90034406;
    @Shadow
    @Final
    public static C_48336468 f_52785636;

    private SkullBlockMixin(C_89604096 material) {
        super(material);
    }

    /**
     * ordinal = 1 restricts the change to the second matching m_58033855 call, the zero-based
     * index counting in code order. Other states built in the constructor keep their values.
     */
    @ModifyExpressionValue(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_15815210;m_58033855(Lnet/minecraft/unmapped/C_35946071;Ljava/lang/Comparable;)Lnet/minecraft/unmapped/C_15815210;", ordinal = 1))
    private C_15815210 nsbe$setDefaults(C_15815210 state) {
        return state.m_58033855(TYPE, SkullType.SKELETON).m_58033855(ROTATION, 0);
    }

    @ModifyReturnValue(method = "m_74806612", at = @At("RETURN"))
    private C_06229646 nsbe$addProperties(C_06229646 original) {
        // The original list is dropped. Every property the defaults set must appear here.
        return new C_06229646((C_42812253) (Object) this, new C_35946071[]{f_90034406, f_52785636, TYPE, ROTATION});
    }

    @Environment(EnvType.CLIENT)
    public C_77523700 m_52943252() {
        return C_77523700.f_49326711;
    }

    public C_15815210 m_43334227(C_15815210 state, C_46108969 world, C_32594356 pos) {
        // Any other block entity, or none (instanceof is false for null), leaves the state
        // unchanged with its current TYPE and ROTATION.
        C_40735137 blockEntity = world.m_40611090(pos);

        if (blockEntity instanceof C_44755940) {
            C_44755940 skull = (C_44755940) blockEntity;
            // Only when f_90034406 equals C_28786548.f_59813843 does the skull's own rotation
            // apply. Every other value forces ROTATION to 0.
            boolean standing = state.m_55588988(f_90034406) == C_28786548.f_59813843;

            // Masking keeps any int in range. For example, 18 & 15 = 2 and -1 & 15 = 15, so the
            // property never receives a value outside 0 to 15.
            return state.m_58033855(TYPE, SkullType.byId(skull.m_32489636())).m_58033855(ROTATION, standing ? skull.m_16554456() & 15 : 0);
        } else {
            return state;
        }
    }
}

/*
 * Adds a "type" property of ChestType to C_57247398. Block states built in the constructor get
 * SINGLE by default. The property list returned by m_74806612 is replaced by one holding
 * f_87334680 and TYPE. m_43334227 then recomputes TYPE by comparing the blocks at neighbouring
 * positions with this state's own block.
 */
package org.seldetec.awruff.nsbe.mixin.block;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.unmapped.C_06229646;
import net.minecraft.unmapped.C_15815210;
import net.minecraft.unmapped.C_28786548;
import net.minecraft.unmapped.C_32594356;
import net.minecraft.unmapped.C_35946071;
import net.minecraft.unmapped.C_46108969;
import net.minecraft.unmapped.C_57247398;
import net.minecraft.unmapped.C_61281688;
import net.minecraft.unmapped.C_69512333;
import net.minecraft.unmapped.C_73452336;
import net.minecraft.unmapped.C_81592558;
import net.minecraft.unmapped.C_89604096;

import org.seldetec.awruff.nsbe.impl.ChestType;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Adds chest type state.
 */
@Mixin(C_57247398.class)
abstract class ChestBlockMixin extends C_73452336 {
    @Unique
    private static final C_61281688<ChestType> TYPE = C_61281688.m_59606550("type", ChestType.class);

    @Shadow
    @Final
    public static C_69512333 f_87334680;

    private ChestBlockMixin(C_89604096 material) {
        super(material);
    }

    /**
     * With no ordinal, every matching m_58033855 call in the constructor has its resulting state
     * given TYPE = SINGLE.
     */
    @ModifyExpressionValue(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_15815210;m_58033855(Lnet/minecraft/unmapped/C_35946071;Ljava/lang/Comparable;)Lnet/minecraft/unmapped/C_15815210;"))
    private C_15815210 nsbe$setDefaults(C_15815210 state) {
        return state.m_58033855(TYPE, ChestType.SINGLE);
    }

    @ModifyReturnValue(method = "m_74806612", at = @At("RETURN"))
    private C_06229646 nsbe$addProperties(C_06229646 original) {
        // The original list is discarded. The new one carries only f_87334680 and TYPE, in that
        // order.
        return new C_06229646((C_57247398) (Object) this, new C_35946071[]{f_87334680, TYPE});
    }

    public C_15815210 m_43334227(C_15815210 state, C_46108969 world, C_32594356 pos) {
        C_81592558 block = state.m_41958956();
        C_28786548 dir = state.m_55588988(f_87334680);
        C_28786548 left = dir.m_30207776();
        C_28786548 right = dir.m_85115006();
        // Of left and right, the one whose m_05541814 value equals C_48985481.f_15577141 is tested
        // first. This makes the choice of side fixed by that value rather than by the facing
        // alone.
        C_28786548 leftCheck = left.m_05541814() == C_28786548.C_48985481.f_15577141 ? left : right;
        // rightCheck is derived from leftCheck via m_12506097 and is tested only if the leftCheck
        // neighbour differs.
        C_28786548 rightCheck = leftCheck.m_12506097();

        // Example: if the leftCheck neighbour is the same block, the m_24883721(leftCheck, 2)
        // position is not, and leftCheck == left, the result is LEFT.
        if (nsbe$isSameChest(world, pos.m_39481470(leftCheck), block)) {
            // When this second position also holds the same block, the chest is not paired and
            // stays SINGLE.
            if (nsbe$isSameChest(world, pos.m_24883721(leftCheck, 2), block)) {
                return state.m_58033855(TYPE, ChestType.SINGLE);
            }

            // LEFT or RIGHT records which of the two perpendicular directions from dir the
            // matching neighbour lies on.
            return state.m_58033855(TYPE, leftCheck == left ? ChestType.LEFT : ChestType.RIGHT);
        } else if (nsbe$isSameChest(world, pos.m_39481470(rightCheck), block)) {
            // There is no second, further check on this side: one matching neighbour is enough to
            // pair.
            return state.m_58033855(TYPE, rightCheck == left ? ChestType.LEFT : ChestType.RIGHT);
        } else {
            return state.m_58033855(TYPE, ChestType.SINGLE);
        }
    }

    @Unique
    private static boolean nsbe$isSameChest(C_46108969 world, C_32594356 pos, C_81592558 block) {
        // Blocks are compared by reference, so only the exact same block instance counts as a
        // match.
        return world.m_77852500(pos).m_41958956() == block;
    }
}

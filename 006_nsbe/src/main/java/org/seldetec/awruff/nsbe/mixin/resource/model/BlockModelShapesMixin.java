package org.seldetec.awruff.nsbe.mixin.resource.model;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.Map;

import net.minecraft.unmapped.BlockModelShapes;
import net.minecraft.unmapped.C_15815210;
import net.minecraft.unmapped.C_28062255;
import net.minecraft.unmapped.C_41102159;
import net.minecraft.unmapped.C_81592558;

import org.seldetec.awruff.nsbe.impl.EmptyBakedModel;
import org.seldetec.awruff.nsbe.impl.IBlockModels;
import org.seldetec.awruff.nsbe.impl.SkullType;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockModelShapes.class)
abstract class BlockModelShapesMixin {
    /**
     * Blocks that BlockEntitiesMixin turns to render type 3 leave the built-in list again, so they
     * draw from their block models.
     */
    @WrapOperation(method = "registerAll", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_28062255;registerBuiltIn([Lnet/minecraft/unmapped/C_81592558;)V"))
    private void nsbe$unregisterModelBlocks(C_28062255 models, C_81592558[] blocks, Operation<Void> original) {
        original.call(models, blocks);
        for (C_81592558 block : blocks) {
            if (block.m_43136364() == 3) {
                ((IBlockModels) models).nsbe$unregister(block);
            }
        }
    }

    /**
     * The skull renderer draws player skulls, so their block model draws no quads.
     */
    @WrapOperation(method = "reload", at = @At(value = "INVOKE", target = "Ljava/util/Map;put(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"))
    private Object nsbe$emptyPlayerSkulls(Map<Object, Object> models, Object state, Object model, Operation<Object> original) {
        boolean player = ((C_15815210) state).values.containsValue(SkullType.PLAYER);
        return original.call(models, state, player ? EmptyBakedModel.of((C_41102159) model) : model);
    }
}

/*
 * Changes how registerAll fills the C_28062255 registry and what reload stores for each state. The
 * wrapped registerBuiltIn call still runs. Its registry and block array are handed through
 * MixinExtras @Share to the TAIL handler, which then removes every block of that array whose
 * m_43136364 is 3. During reload each Map.put of a state and its model is wrapped, so that states
 * holding SkullType.PLAYER store an EmptyBakedModel made from the original model.
 */
package org.seldetec.awruff.nsbe.mixin.resource.model;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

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
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockModelShapes.class)
abstract class BlockModelShapesMixin {
    @WrapOperation(method = "registerAll", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_28062255;registerBuiltIn([Lnet/minecraft/unmapped/C_81592558;)V"))
    private void nsbe$keepBuiltInList(C_28062255 models, C_81592558[] blocks, Operation<Void> original,
            @Share("models") LocalRef<C_28062255> registry, @Share("builtIn") LocalRef<C_81592558[]> builtIn) {
        // The original registration runs first, so these blocks stay built-in for the rest of
        // registerAll; only the TAIL handler takes them out again.
        original.call(models, blocks);
        registry.set(models);
        builtIn.set(blocks);
    }

    /**
     * Blocks that BlockEntitiesMixin turns to render type 3 leave the built-in list again, once
     * registerAll has also registered the state mappers after it, so they draw from their block models.
     */
    @Inject(method = "registerAll", at = @At("TAIL"))
    private void nsbe$unregisterModelBlocks(CallbackInfo ci,
            @Share("models") LocalRef<C_28062255> registry, @Share("builtIn") LocalRef<C_81592558[]> builtIn) {
        // builtIn holds the array seen by the wrapped call, so this relies on registerAll having
        // made that call before returning.
        for (C_81592558 block : builtIn.get()) {
            if (block.m_43136364() == 3) {
                ((IBlockModels) registry.get()).nsbe$unregister(block);
            }
        }
    }

    /**
     * The skull renderer draws player skulls, so their block model draws no quads.
     */
    @WrapOperation(method = "reload", at = @At(value = "INVOKE", target = "Ljava/util/Map;put(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"))
    private Object nsbe$emptyPlayerSkulls(Map<Object, Object> models, Object state, Object model, Operation<Object> original) {
        // The cast treats each key of this map as a C_15815210. Any property whose value is
        // SkullType.PLAYER counts, whatever its key.
        boolean player = ((C_15815210) state).values.containsValue(SkullType.PLAYER);
        return original.call(models, state, player ? EmptyBakedModel.of((C_41102159) model) : model);
    }
}

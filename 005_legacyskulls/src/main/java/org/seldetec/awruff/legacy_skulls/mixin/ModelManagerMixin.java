package org.seldetec.awruff.legacy_skulls.mixin;

import net.minecraft.unmapped.C_04107818;
import net.minecraft.unmapped.C_52500310;

import org.seldetec.awruff.legacy_skulls.client.PlayerSkullTexture;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The atlas is rebuilt with the models, so the uploaded face and the caches are dropped. */
@Mixin(C_04107818.class)
abstract class ModelManagerMixin {
    @Inject(method = "m_94505059", at = @At("TAIL"))
    private void legacySkulls$clearCache(C_52500310 resourceManager, CallbackInfo ci) {
        PlayerSkullTexture.clearCache();
    }
}

/*
 * Injects into the player renderer's two arm-drawing methods to clear the model's riding flag.
 * Subclassing the living-entity renderer gives the injected code access to the inherited model
 * getter.
 */
package org.seldetec.awruff.bfu.mixin;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderPlayer.class)
abstract class MixinRenderPlayer extends RendererLivingEntity<AbstractClientPlayer> {
    /**
     * Exists only so the class compiles, because the superclass has no no-argument constructor.
     */
    private MixinRenderPlayer() {
        super(null, null, 0.0F);
    }

    // Clears the model's riding flag when the player's arms are rendered
    @Inject(method = {
            "func_177138_b(Lnet/minecraft/client/entity/AbstractClientPlayer;)V",
            "func_177139_c(Lnet/minecraft/client/entity/AbstractClientPlayer;)V"
    }, at = @At(value = "FIELD", target = "Lnet/minecraft/client/model/ModelPlayer;field_78117_n:Z",
            opcode = Opcodes.PUTFIELD, ordinal = 0))
    private void bfu$resetRiding(AbstractClientPlayer clientPlayer, CallbackInfo ci) {
        // Runs just before the first PUTFIELD to the targeted ModelPlayer field, so the flag stays
        // false for the rest of the call; this code does not set it back.
        super.func_177087_b().field_78093_q = false;
    }

}

package org.seldetec.awruff.nsbe.mixin.network;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.unmapped.C_22460678;
import net.minecraft.unmapped.C_32594356;
import net.minecraft.unmapped.C_88014908;
import net.minecraft.unmapped.C_95231345;

import org.seldetec.awruff.nsbe.impl.ISignText;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(C_88014908.class)
abstract class ClientPlayNetworkHandlerMixin {
    /**
     * A sign update from the server copies its lines into the sign: the sign's wrapped lines are
     * made again from the new text.
     */
    @Inject(method = "handleUpdateSign", at = @At(value = "INVOKE", target = "Ljava/lang/System;arraycopy(Ljava/lang/Object;ILjava/lang/Object;II)V"))
    private void nsbe$onTextReplaced(C_32594356 pos, C_95231345[] lines, CallbackInfo ci, @Local C_22460678 sign) {
        ((ISignText) sign).nsbe$clearTextCache();
    }
}

/*
 * Cancels a message at the start of m_01836522 whenever the shared ChatFilter from Tipper rejects
 * it, so the original method body never runs for that message.
 */
package org.seldetec.awruff.tipper.mixin;

import net.minecraft.unmapped.C_51094326;
import net.minecraft.unmapped.C_95231345;

import org.seldetec.awruff.tipper.Tipper;
import org.seldetec.awruff.tipper.game.ChatFilter;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into the chat GUI's message method so that messages rejected by the
 * {@link ChatFilter} are dropped before they reach the chat box.
 */
@Mixin(C_51094326.class)
public class ChatGuiMixin {
	/**
	 * Injecting at HEAD with cancellable set lets ci.cancel() skip the entire target body.
	 */
	@Inject(method="m_01836522(Lnet/minecraft/unmapped/C_95231345;)V", at=@At("HEAD"), cancellable = true)
	private void tipper$readTipMessages(C_95231345 message, CallbackInfo ci) {
		ChatFilter filter = Tipper.getChatFilter();
		// With no filter available, every message passes through unchanged.
		if (filter != null) {
			if (!filter.accept(message)) {
				ci.cancel();
			}
		}
	}
}

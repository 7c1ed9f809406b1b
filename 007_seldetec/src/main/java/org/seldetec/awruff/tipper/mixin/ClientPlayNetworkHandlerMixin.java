/*
 * Forwards two handler events to the shared ServerWatcher from Tipper: onJoin after m_46932114 and
 * onLeave before m_13942618. Both hooks do nothing when no watcher is available, and neither
 * cancels the original method.
 */
package org.seldetec.awruff.tipper.mixin;

import net.minecraft.unmapped.C_47909326;
import net.minecraft.unmapped.C_88014908;
import net.minecraft.unmapped.C_95231345;

import org.seldetec.awruff.tipper.Tipper;
import org.seldetec.awruff.tipper.game.ServerWatcher;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into the client play network handler's methods to
 * watch for join and leave events.
 */
@Mixin(C_88014908.class)
public class ClientPlayNetworkHandlerMixin {
	/**
	 * TAIL means onJoin fires only after m_46932114 has processed the packet.
	 */
	@Inject(method="m_46932114", at=@At("TAIL"))
	private void tipper$onJoin(C_47909326 packet, CallbackInfo ci) {
		ServerWatcher watcher = Tipper.getServerWatcher();
		if (watcher != null) watcher.onJoin();
	}

	/**
	 * HEAD runs onLeave before m_13942618 does any of its own work.
	 */
	@Inject(method="m_13942618", at=@At("HEAD"))
	private void tipper$onLeave(C_95231345 message, CallbackInfo ci) {
		ServerWatcher watcher = Tipper.getServerWatcher();
		if (watcher != null) watcher.onLeave();
	}
}

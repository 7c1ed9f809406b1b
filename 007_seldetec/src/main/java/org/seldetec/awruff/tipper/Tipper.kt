/*
 * Client entry point that builds one Autotip from three lambdas, which it calls again on each use:
 * launch info, the current account, and an online check. The online check needs both the config
 * toggle and a Hypixel connection. The watcher and chat filter made from that Autotip are exposed
 * through static properties. The Autotip is shut down when the client stops.
 */
package org.seldetec.awruff.tipper

import net.ornithemc.osl.entrypoints.api.client.ClientModInitializer
import net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents
import org.seldetec.awruff.tipper.autotip.Autotip
import org.seldetec.awruff.tipper.autotip.api.LaunchInfo
import org.seldetec.awruff.tipper.autotip.api.Protocol
import org.seldetec.awruff.tipper.autotip.auth.MojangSessionProof
import org.seldetec.awruff.tipper.config.TipperConfig
import org.seldetec.awruff.tipper.game.ChatFilter
import org.seldetec.awruff.tipper.game.GameAccount
import org.seldetec.awruff.tipper.game.ServerWatcher
import org.polyfrost.oneconfig.api.hypixel.v1.HypixelUtils

/** Hypixel autotip: once [TipperConfig.enabled] and connected, tips on the session's wave schedule. */
class Tipper : ClientModInitializer {

    override fun initClient() {
        // Reading the property forces the config object to initialise before anything below
        // depends on it.
        TipperConfig.enabled // touch the config object so it is loaded now
        val autotip = Autotip(
            launchInfo = { LaunchInfo.forGame("1.8.9") },
            accounts = GameAccount::current,
            online = { TipperConfig.enabled && HypixelUtils.isHypixel() },
            // Settings that point the API and the session server elsewhere (e.g. at this machine).
            protocol = System.getProperty("tipper.apiUrl")?.let { Protocol(it) } ?: Protocol(),
            proof = System.getProperty("tipper.joinUrl")?.let { MojangSessionProof(it) } ?: MojangSessionProof(),
        )
        serverWatcher = ServerWatcher(autotip)
        chatFilter = ChatFilter(autotip)
        MinecraftClientEvents.STOP.register { autotip.shutdown() }
    }

    companion object {
        const val ID = "tipper"
        const val NAME = "Tipper"

        /**
         * Stays null until initClient runs, and only this class can assign it.
         */
        @JvmStatic
        var serverWatcher: ServerWatcher? = null
            private set

        @JvmStatic
        var chatFilter: ChatFilter? = null
            private set
    }
}

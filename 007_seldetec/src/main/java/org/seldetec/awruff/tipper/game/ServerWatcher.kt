/*
 * Opens the Autotip connection on the first location event that finds the client on Hypixel. The
 * connected flag then ignores further events until onLeave closes the connection, so calls to
 * connect and disconnect stay paired.
 */
package org.seldetec.awruff.tipper.game

import org.seldetec.awruff.tipper.autotip.Autotip
import org.polyfrost.oneconfig.api.event.v1.EventManager
import org.polyfrost.oneconfig.api.event.v1.events.HypixelLocationEvent
import org.polyfrost.oneconfig.api.hypixel.v1.HypixelUtils

/**
 * Connects tipping to the visited Hypixel server.
 */
class ServerWatcher(private val service: Autotip) {
    /**
     * Whether the connection is already open, so re-entering the server connects only once.
     */
    private var connected = false

    init {
        // The listener is registered on construction. Every location event calls onJoin, which
        // relies on the flag to ignore repeats.
        EventManager.register(HypixelLocationEvent::class.java) { onJoin() }
    }

    /**
     * Connects once per visit, on the arrival on Hypixel.
     */
    fun onJoin() {
        if (connected || !HypixelUtils.isHypixel()) return
        connected = true
        service.connect()
    }

    /**
     * Closes the connection, if one is open.
     */
    fun onLeave() {
        if (!connected) return
        connected = false
        service.disconnect()
    }
}

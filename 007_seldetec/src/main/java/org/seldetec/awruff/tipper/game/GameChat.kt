/*
 * announce and run both hand their work to the client thread through onClientThread. The player is
 * looked up only when the task runs, and when there is no player the action does nothing.
 */
package org.seldetec.awruff.tipper.game

import net.minecraft.client.Minecraft
import net.minecraft.unmapped.C_57778754
import net.minecraft.unmapped.C_69136080

/**
 * Sending commands and printing status messages into the player's chat.
 */
object GameChat {
    /**
     * Prefix on the status messages Tipper prints.
     */
    private const val PREFIX = "§6[Tipper]§r "

    /**
     * Prints [message] into the chat, prefixed with [PREFIX].
     */
    fun announce(message: String) = onClientThread {
        it?.m_83523863(C_69136080(PREFIX + message))
    }

    /**
     * Runs [command] on the player's behalf.
     */
    fun run(command: String) = onClientThread {
        // A leading slash is added only when missing, so "tip all" and "/tip all" send the same
        // command.
        it?.m_83442988(if (command.startsWith("/")) command else "/$command")
    }

    /**
     * Schedules [action] on the client thread, passing it the current player, if any.
     */
    private inline fun onClientThread(crossinline action: (C_57778754?) -> Unit) {
        val minecraft = Minecraft.m_20213497()
        // The player field is read inside the scheduled task, not before it, so it reflects the
        // state when the task runs.
        minecraft.m_78135006 { action(minecraft.f_28396371) }
    }
}

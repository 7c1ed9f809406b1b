/*
 * Builds an Account from the client's current session, or returns null when there is no session.
 */
package org.seldetec.awruff.tipper.game

import net.minecraft.client.Minecraft
import org.seldetec.awruff.tipper.autotip.auth.Account

/**
 * The client's current session mapped into [Account]s.
 */
object GameAccount {
    /**
     * The signed in account, taking the UUID from the game profile when the session has none.
     */
    fun current(): Account? {
        val session = Minecraft.m_20213497().m_69521290() ?: return null
        val name = session.m_46001946()
        // The session's own UUID is preferred. The game profile's id is used only when that UUID
        // is null.
        val uuid = session.m_27174212() ?: session.m_57854410()?.id?.toString()
        return Account.of(name, uuid, session.m_50076801())
    }
}

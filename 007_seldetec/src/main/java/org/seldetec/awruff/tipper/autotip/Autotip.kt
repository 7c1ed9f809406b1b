/*
 * Owns one tipping session: it opens it through a session proof and an API login, and hands the
 * timing to a TipCycle. The public connect and disconnect calls only queue work on a two-thread
 * daemon pool. The actual open and close run under the object's monitor, so they never interleave.
 * The session field is the only shared state, and the cycle only runs while it is set.
 */
package org.seldetec.awruff.tipper.autotip

import java.util.concurrent.Executors
import org.seldetec.awruff.tipper.autotip.api.Client
import org.seldetec.awruff.tipper.autotip.api.LaunchInfo
import org.seldetec.awruff.tipper.autotip.api.Protocol
import org.seldetec.awruff.tipper.autotip.api.Session
import org.seldetec.awruff.tipper.autotip.auth.Account
import org.seldetec.awruff.tipper.autotip.auth.MojangSessionProof
import org.seldetec.awruff.tipper.autotip.auth.ServerId
import org.seldetec.awruff.tipper.autotip.auth.SessionProof
import org.seldetec.awruff.tipper.autotip.http.HttpTransport
import org.seldetec.awruff.tipper.autotip.http.JdkHttpTransport
import org.seldetec.awruff.tipper.config.TipperConfig
import org.seldetec.awruff.tipper.game.GameChat

/** Wire-up: one session, delegating the keep-alive / tip rhythm to [TipCycle]. */
class Autotip(
    launchInfo: () -> LaunchInfo,
    private val accounts: () -> Account?,
    online: () -> Boolean,
    protocol: Protocol = Protocol(),
    transport: HttpTransport = JdkHttpTransport(protocol.userAgent),
    private val proof: SessionProof = MojangSessionProof(),
) {
    private val api = Client(transport, launchInfo, protocol)

    // Two daemon worker threads for session calls and timers.
    private val threads = Executors.newScheduledThreadPool(2) { task ->
        Thread(task, "Tipper").apply { isDaemon = true }
    }

    private val cycle = TipCycle(api, threads, online)

    private var session: Session? = null

    /**
     * Returns at once. The login and its network calls run on a pool thread.
     */
    fun connect() {
        threads.execute { openSession() }
    }

    fun disconnect() {
        threads.execute { closeSession() }
    }

    /**
     * Closes on the caller's thread before shutdownNow, so the logout request is tried before the
     * workers are interrupted.
     */
    fun shutdown() {
        closeSession()
        threads.shutdownNow()
    }

    fun reportTargetOffline() = cycle.reportTargetOffline()

    @Synchronized
    private fun openSession() {
        // An open session makes repeated connect calls no-ops.
        if (session != null) return
        val account = accounts()
        if (account == null || !account.isAuthenticatable) {
            GameChat.announce("§cNo usable session - are you logged in?")
            return
        }
        val serverId = ServerId.random(account)
        val opened: Session
        try {
            // The session proof must succeed before the API login is attempted. A false result
            // ends the attempt with a chat notice and no exception.
            if (!proof.join(account, serverId)) {
                GameChat.announce("§cMojang would not verify this account. Session servers down?")
                return
            }
            opened = api.login(account, serverId, 0)
        } catch (throwable: Exception) {
            // A null or empty exception message falls back to the exception's class name.
            val reason = throwable.message?.takeIf { it.isNotEmpty() } ?: throwable::class.simpleName
            GameChat.announce("§cCould not connect: $reason")
            return
        }
        session = opened
        cycle.start(opened)

        if (!TipperConfig.hideLoginMessage) GameChat.announce("§aConnected. Tipping every ${opened.wave}.")
    }

    @Synchronized
    private fun closeSession() {
        // Clearing the field first makes a second close return here. Logout failures are
        // swallowed, so closing always finishes.
        val closing = session ?: return
        session = null
        cycle.stop()
        runCatching { api.logout(closing.key) }
    }
}

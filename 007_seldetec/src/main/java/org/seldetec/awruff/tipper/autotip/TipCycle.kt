/*
 * Runs the timed work of one open session on a shared scheduler. A keep-alive timer, a wave timer
 * and a cycle timer each do nothing while the session is cleared or the online check fails. A wave
 * replaces the queue of pending tips. Each cycle sends one tip's command to chat and records it as
 * in flight. A chat report that the target went offline marks that tip's gamemode, and later
 * cycles fetch replacement tips for it. start must come before any timer work, and stop cancels
 * the timers and clears all queue state.
 */
package org.seldetec.awruff.tipper.autotip

import java.util.ArrayDeque
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource.Monotonic
import org.seldetec.awruff.tipper.autotip.api.Client
import org.seldetec.awruff.tipper.autotip.api.Session
import org.seldetec.awruff.tipper.autotip.api.Tip
import org.seldetec.awruff.tipper.autotip.api.TipBatch
import org.seldetec.awruff.tipper.game.GameChat

/**
 * The keep-alive / tip-cycle rhythm of one Hypixel session. [Autotip] owns the connection lifecycle
 * (login/logout, account and auth handling); this owns the timing and the tip flow:
 *
 * - the keep-alive heartbeat,
 * - how `cycle` paces the tip flow,
 * - how `wave` refetches the tip targets,
 * - and the retry rounds for gamemodes whose tip target went offline.
 */
class TipCycle(
    private val api: Client,
    private val timers: ScheduledExecutorService,
    private val online: () -> Boolean,
) {
    /**
     * Guards pending, retryGamemodes and retryRound. Timer threads and the chat report use this
     * lock, while start and stop use the object monitor.
     */
    private val queueLock = Any()

    /** The remaining order of work for the current wave, plus any retry-round replacement fetched after it. */
    private val pending = ArrayDeque<Tip>()

    /** Gamemodes whose tip target went offline since the last wave, consumed by the next retry fetch. */
    private val retryGamemodes = LinkedHashSet<String>()

    /** Retry-round fetches already run since the last wave, bounded by [MAX_RETRY_ROUNDS]. */
    private var retryRound = 0

    private var session: Session? = null
    /**
     * Futures of the timers scheduled by start, which stop cancels.
     */
    private var running: MutableList<ScheduledFuture<*>> = ArrayList()

    /** When the last wave fetch started, driving the wave fetch schedule. */
    @Volatile
    private var lastWaveAt: Monotonic.ValueTimeMark? = null

    /** The tip submitted in the last cycle, used to attribute an offline-target chat report. */
    @Volatile
    private var inFlight: Tip? = null

    /**
     * Compared only when inFlight is set, so its first value is never used for attribution.
     */
    @Volatile
    private var inFlightAt: Monotonic.ValueTimeMark = Monotonic.markNow()

    @Synchronized
    fun start(session: Session) {
        // Stopping first keeps a restart from leaving the old session's timers running beside the
        // new ones.
        stop()
        this.session = session
        // Keep-alive heartbeat, on the server's own cadence.
        if (session.keepAlive > Duration.ZERO) schedule(session.keepAlive, session.keepAlive, ::sendKeepAlive)
        // Wave refresh: a cold start fires immediately, fetching the first batch; after that, a full wave since the last fetch.
        // The tip cycle issues one tip command per cycle.
        if (session.wave > Duration.ZERO) schedule(delayUntilNextWave(session.wave), session.wave, ::runWave)
        if (session.cycle > Duration.ZERO) schedule(session.cycle, session.cycle, ::runCycle)
    }

    @Synchronized
    fun stop() {
        // cancel(false) lets a task that is already running finish rather than interrupting it.
        running.forEach { it.cancel(false) }
        running.clear()
        session = null
        inFlight = null
        synchronized(queueLock) {
            pending.clear()
            retryGamemodes.clear()
            retryRound = 0
        }
    }

    /**
     * The game reported the player's tip target went offline. Marks that tip's gamemode for a retry
     * fetch. Only a report within [ATTRIBUTION_WINDOW] of the submitted tip is attributed.
     */
    fun reportTargetOffline() {
        val tip = inFlight ?: return
        val gamemode = tip.gamemode ?: return
        // A report 6 seconds after the tip was sent exceeds the 5-second window and is ignored. A
        // report 3 seconds after is accepted.
        if (inFlightAt.elapsedNow() > ATTRIBUTION_WINDOW) return
        synchronized(queueLock) { retryGamemodes.add(gamemode) }
    }

    /**
     * How long until the next wave fetch: what remains of [wave] since the last fetch, or zero if
     * none has run yet.
     */
    private fun delayUntilNextWave(wave: Duration): Duration =
        lastWaveAt?.let { (wave - it.elapsedNow()).coerceAtLeast(Duration.ZERO) } ?: Duration.ZERO

    internal fun sendKeepAlive() {
        val key = sessionKey() ?: return
        if (!online()) return
        runCatching { api.keepAlive(key) }
    }

    internal fun runWave() {
        val key = sessionKey() ?: return
        if (!online()) return
        // The mark is set before the request, so a failed fetch still counts as a wave for the
        // schedule.
        lastWaveAt = Monotonic.markNow()
        // A failed request gives the fallback batch rather than an empty queue.
        val batch = runCatching { api.requestTips(key) }.getOrDefault(TipBatch.FALLBACK)
        synchronized(queueLock) {
            pending.clear()
            retryGamemodes.clear()
            retryRound = 0
            // Every list in the batch is appended to one queue, in the map's iteration order.
            batch.byGamemode.values.forEach { pending.addAll(it) }
        }
    }

    internal fun runCycle() {
        sessionKey() ?: return
        if (!online()) return
        val tip = takeNext() ?: return
        inFlight = tip
        inFlightAt = Monotonic.markNow()
        GameChat.run(tip.command)
    }

    /**
     * The next tip to submit: the current wave's remaining order first, then - up to [MAX_RETRY_ROUNDS]
     * times per wave, after the order drains and targets went offline - the replacements for those
     * gamemodes, fetched here. Returns `null` when this cycle has nothing left to send.
     */
    private fun takeNext(): Tip? {
        val retrying = synchronized(queueLock) {
            // The return inside the synchronized block exits takeNext itself, so a queued tip
            // skips the retry logic.
            pending.poll()?.let { return it }
            if (retryGamemodes.isEmpty()) return null
            // Rounds 1 to 3 are allowed, for retryRound values 0, 1 and 2. On the fourth attempt
            // the marked gamemodes are dropped.
            if (retryRound >= MAX_RETRY_ROUNDS) {
                // Retry cap reached: wait for the next wave
                retryGamemodes.clear()
                return null
            }
            retryRound++
            retryGamemodes.toSet().also { retryGamemodes.clear() }
        }
        // The fetch runs outside queueLock, so a slow request never blocks reportTargetOffline or
        // runWave.
        val key = sessionKey() ?: return null
        // The retried gamemodes were already cleared, so a failed fetch gives up on them for this
        // round.
        val replacement = runCatching { api.requestTips(key).matching(retrying) }.getOrNull() ?: return null
        return synchronized(queueLock) {
            pending.addAll(replacement)
            // Gives null if the replacement list was empty.
            pending.poll()
        }
    }

    private fun sessionKey(): String? = session?.key

    /**
     * Delays and periods are cut to whole seconds, so a 90.7-second period becomes 90 seconds.
     */
    private fun schedule(delay: Duration, period: Duration, task: () -> Unit) {
        running.add(
            timers.scheduleAtFixedRate(
                { task() },
                delay.inWholeSeconds,
                period.inWholeSeconds,
                TimeUnit.SECONDS,
            ),
        )
    }

    private companion object {
        /** Retry-round fetches allowed per wave. */
        const val MAX_RETRY_ROUNDS = 3
        /**
         * How long after a tip is sent an offline report can still be tied to it.
         */
        val ATTRIBUTION_WINDOW = 5.seconds
    }
}

/*
 * Tests three parts of the tipper: how chat lines (with optional hover text) are sorted into tip
 * outcomes with their experience and per-game currency, how the API client builds request URLs and
 * turns bad replies into RequestFailed messages, and how the tip cycle re-fetches targets after
 * offline reports. The client takes a fetch function from URL to reply text, which the tests fake
 * with lambdas that record the URL or count requests. The cycle test also hangs an object on
 * minecraft.f_28396371 that records the command lines sent, and clears it afterwards.
 */
package org.seldetec.awruff.tipper

import java.util.concurrent.Executors
import kotlin.time.Duration
import net.minecraft.client.Minecraft
import net.minecraft.unmapped.C_57778754
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.seldetec.awruff.tipper.autotip.TipCycle
import org.seldetec.awruff.tipper.autotip.api.Client
import org.seldetec.awruff.tipper.autotip.api.LaunchInfo
import org.seldetec.awruff.tipper.autotip.api.Protocol
import org.seldetec.awruff.tipper.autotip.api.RequestFailed
import org.seldetec.awruff.tipper.autotip.api.Session
import org.seldetec.awruff.tipper.autotip.api.Tip
import org.seldetec.awruff.tipper.autotip.auth.Account
import org.seldetec.awruff.tipper.hypixel.MessageType
import org.seldetec.awruff.tipper.hypixel.TipMessageParser

class TipperRulesTest {

    @Test
    fun chatLinesAreReadAsTipOutcomesWithRewards() {
        val parser = TipMessageParser()
        // Packs kind, tip count, experience and currency map into one string, so each case is a
        // single comparison.
        fun read(text: String?, hover: String? = null) = parser.read(text, hover).let { "${it.kind} ${it.tips} ${it.experience} ${it.currencyByGame}" }
        // Coins and tokens of one game are summed: Arcade 10 + 5 = 15. The game count "3 games"
        // appears nowhere in the result.
        assertEquals("TIPS_SENT 5 50 {Arcade=15, Walls=3}",
            read("You tipped 5 players in 3 games!", "+50 Hypixel Experience\n+10 Arcade Coins\n+5 Arcade Tokens\n+3 Walls Coins"))
        assertEquals("TIPS_SENT 1 0 {}", read("You tipped Steve in Arcade!"))
        assertEquals("TIPS_RECEIVED 2 0 {}", read("You were tipped by 2 players in the last minute!"))
        // A count beyond the Int range (2147483647) still reads as TIPS_SENT but yields zero tips.
        assertEquals("TIPS_SENT 0 0 {}", read("You tipped 3000000000 players in 1 game!"))
        // The leading colour code and the trailing "You tipped 2 players" do not turn the offline
        // notice into a send.
        assertEquals("TARGET_OFFLINE 0 0 {}", read("§cThat player is not online, try another user! You tipped 2 players"))
        assertEquals("NOTHING_TO_TIP 0 0 {}", read("You've already tipped that person today in Arcade!"))
        assertEquals("RATE_LIMITED 0 0 {}", read("Slow down! You can only use /tip every few seconds."))
        assertEquals(MessageType.UNRELATED, parser.read(null, null).kind)
        // A line in player-chat form stays unrelated even when its hover carries rewards.
        assertEquals(MessageType.UNRELATED, parser.read("<Alex> You tipped me?", "+5 Arcade Coins").kind)
    }

    @Test
    fun apiRepliesThatAreEmptyMalformedOrRejectedFail() {
        var reply = ""
        var asked = ""
        val client = Client({ url -> asked = url; reply }, { LaunchInfo("1.8.9", "Linux") }, Protocol("http://api/"))
        val steve = Account.of("Steve", "0f3b6c4e-5d2a-4b1c-8e7f-9a0b1c2d3e4f", "token")
        // A JSON null body is reported the same way as an empty one.
        for ((body, message) in listOf("" to "login returned an empty response", "null" to "login returned an empty response",
            "{" to "login returned malformed JSON", "{\"success\":false}" to "login was rejected: no reason given",
            "{\"success\":true}" to "login succeeded but returned no session key")) {
            reply = body
            assertEquals(message, assertThrows(RequestFailed::class.java) { client.login(steve, "-1a f", 7) }.message)
        }
        // After the loop, asked holds the last login URL: dashes are stripped from the uuid, and
        // the space in the hash is encoded as "+".
        assertEquals("http://api/login?username=Steve&uuid=0f3b6c4e5d2a4b1c8e7f9a0b1c2d3e4f&tips=7&v=1.0.0&mc=1.8.9&os=Linux&hash=-1a+f", asked)
        reply = "{\"success\":true,\"sessionKey\":\"k\",\"keepAliveRate\":60,\"tipWaveRate\":900,\"tipCycleRate\":5}"
        // The seconds in the reply become durations: 60 → 1m, 900 → 15m, 5 → 5s.
        assertEquals("Session(key=k, keepAlive=1m, wave=15m, cycle=5s)", client.login(steve, "h", 0).toString())
        reply = "{\"success\":true,\"tips\":[{\"username\":\"Alex\"}]}"
        assertEquals(listOf(Tip("all")), client.requestTips("k").matching(listOf("all")))
        assertEquals("http://api/tip?key=k", asked)
    }

    @Test
    fun offlineTargetsAreRetriedThreeRoundsPerWave() {
        var fetches = 0
        // Each tip request returns a fresh target (A1, A2, …), so the sent commands show which
        // fetch each one used. Every other request succeeds.
        val api = Client({ url ->
            if ("tip?" in url) "{\"success\":true,\"tips\":[{\"gamemode\":\"arcade\",\"username\":\"A${++fetches}\"}]}" else "{\"success\":true}"
        }, { LaunchInfo("1.8.9", "Linux") }, Protocol())
        val timers = Executors.newSingleThreadScheduledExecutor()
        val cycle = TipCycle(api, timers, { true })
        val minecraft = Minecraft.m_20213497()
        val player = C_57778754()
        minecraft.f_28396371 = player
        try {
            cycle.start(Session("k", Duration.ZERO, Duration.ZERO, Duration.ZERO))
            cycle.runWave()
            repeat(5) { cycle.runCycle(); cycle.reportTargetOffline() }
            cycle.runWave()
            cycle.runCycle()
            // The commands are only checked after a tick, which is when the recording object is
            // expected to have them.
            minecraft.tick()
            assertEquals((1..5).map { "/tip A$it arcade" }, player.sent)
        } finally {
            cycle.stop()
            timers.shutdown()
            minecraft.f_28396371 = null
        }
    }
}

/*
 * Wraps the AutoTip API's GET endpoints for login, logout, keep-alive and tips. Each operation
 * builds a URL through Protocol.endpoint and passes it to the shared call helper. That helper
 * fetches the text through the transport, parses it with Gson into a Body subclass, and throws
 * RequestFailed on an empty, malformed or unsuccessful reply. login turns its reply into a Session
 * whose key the other three calls take back. The client itself keeps no session state.
 */
package org.seldetec.awruff.tipper.autotip.api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.seldetec.awruff.tipper.autotip.auth.Account
import org.seldetec.awruff.tipper.autotip.http.HttpTransport
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * High-level operations against the AutoTip API. Each call performs one GET request, validates the
 * JSON body, and returns a typed result.
 */
class Client(
    private val transport: HttpTransport,
    private val launchInfo: () -> LaunchInfo,
    private val protocol: Protocol,
) {
    /** Start a new session. */
    fun login(account: Account, serverId: String, lifetimeTips: Int): Session {
        // launchInfo is a function invoked on every login, so the version and OS sent are read at
        // call time rather than at construction.
        val info = launchInfo()
        val url = protocol.endpoint(
            "login",
            "username" to account.name,
            "uuid" to account.uuid,
            "tips" to lifetimeTips.toString(),
            "v" to protocol.version,
            "mc" to info.gameVersion,
            "os" to info.operatingSystem,
            "hash" to serverId,
        )
        val body = call<LoginBody>(url, "login")
        val sessionKey = body.sessionKey
        // A successful reply with a null or "" key would leave every later keyed call unusable, so
        // it is rejected here.
        if (sessionKey.isNullOrEmpty()) throw RequestFailed("login succeeded but returned no session key")
        // Rates arrive as whole seconds, so keepAliveRate 60 becomes a 60-second Duration. A field
        // missing from the JSON stays 0 and gives a zero Duration.
        return Session(
            key = sessionKey,
            keepAlive = body.keepAliveRate.toDuration(DurationUnit.SECONDS),
            wave = body.tipWaveRate.toDuration(DurationUnit.SECONDS),
            cycle = body.tipCycleRate.toDuration(DurationUnit.SECONDS),
        )
    }

    fun logout(sessionKey: String) {
        call<Body>(keyed("logout", sessionKey), "logout")
    }

    fun keepAlive(sessionKey: String) {
        call<Body>(keyed("keepalive", sessionKey), "keep-alive")
    }

    fun requestTips(sessionKey: String): TipBatch {
        val batch = TipBatch.of(call<TipsBody>(keyed("tip", sessionKey), "tip").tips)
        // A batch with no gamemodes is swapped for TipBatch.FALLBACK, so this method never returns
        // a zero-gamemode batch.
        return if (batch.gamemodeCount == 0) TipBatch.FALLBACK else batch
    }

    /** Perform a GET, require a non-empty, well-formed response, and require the API's success flag. */
    private inline fun <reified T : Body> call(url: String, what: String): T {
        val raw = transport.get(url)
        if (raw.isNullOrEmpty()) throw RequestFailed("$what returned an empty response")

        val body = try {
            // A JSON literal null makes fromJson return null, which the elvis below turns into the
            // same empty-response failure.
            GSON.fromJson(raw, T::class.java)
        } catch (e: JsonSyntaxException) {
            throw RequestFailed("$what returned malformed JSON", e)
        } ?: throw RequestFailed("$what returned an empty response")

        // A reply without a success field keeps the default false and is treated as rejected.
        if (!body.success) throw RequestFailed("$what was rejected: ${body.reason}")
        return body
    }

    /**
     * Every session-bound call sends only the key; for example, keyed("tip", k) yields baseUrl +
     * "tip?key=" followed by k URL-encoded.
     */
    private fun keyed(name: String, sessionKey: String) = protocol.endpoint(name, "key" to sessionKey)

    /** The fields every API response carries. */
    open class Body {
        @JvmField
        var success = false

        @JvmField
        var cause: String? = null

        // The reason is "no reason given" when cause is null or empty, so failure messages never
        // end blank.
        val reason: String get() = cause?.takeIf { it.isNotEmpty() } ?: "no reason given"
    }

    class LoginBody : Body() {
        @JvmField
        var sessionKey: String? = null

        @JvmField
        var keepAliveRate = 0

        @JvmField
        var tipWaveRate = 0

        @JvmField
        var tipCycleRate = 0
    }

    class TipsBody : Body() {
        @JvmField
        var tips: List<Tip>? = null
    }

    private companion object {
        val GSON = Gson()
    }
}

/** An API call that failed or was rejected. */
class RequestFailed(message: String, cause: Throwable? = null) : Exception(message, cause)

/*
 * Implements SessionProof by posting the account's token, uuid and server id as JSON to the
 * session server's join endpoint, and treats a 2xx status as success. Each instance keeps one
 * HttpClient, and both connecting and each request use the ten-second TIMEOUT.
 */
package org.seldetec.awruff.tipper.autotip.auth

import com.google.gson.JsonObject
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/** A session proof that talks to Mojang's session server. */
class MojangSessionProof(private val joinUrl: String = JOIN_URL) : SessionProof {

    @Suppress("MemberVisibilityCanBePrivate")
    private companion object {
        const val JOIN_URL = "https://sessionserver.mojang.com/session/minecraft/join"

        val TIMEOUT: Duration = Duration.ofSeconds(10)
    }

    private val client: HttpClient = HttpClient.newBuilder()
        .connectTimeout(TIMEOUT)
        .build()

    override fun join(account: Account, serverId: String): Boolean {
        val body = JsonObject()
        body.addProperty("accessToken", account.accessToken)
        body.addProperty("selectedProfile", account.uuid)
        body.addProperty("serverId", serverId)

        // Network failures and timeouts surface as exceptions thrown by send instead of a false
        // result.
        val response = client.send(HttpRequest.newBuilder(URI.create(joinUrl))
            .header("Content-Type", "application/json; charset=UTF-8")
            .timeout(TIMEOUT)
            .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
            .build(),
            HttpResponse.BodyHandlers.discarding()
        )
        // Integer division maps 200 through 299 to 2, so for example 204 is accepted and 403
        // fails. The response body is discarded, so only the status counts.
        return response.statusCode() / 100 == 2
    }
}

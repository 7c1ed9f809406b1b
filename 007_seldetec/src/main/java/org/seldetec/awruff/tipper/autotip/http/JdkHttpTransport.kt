/*
 * Fetches text over HTTP with one java.net.http client, built per instance and reused for every
 * call, sending a GET that carries the configured User-Agent and a JSON Accept header.
 */
package org.seldetec.awruff.tipper.autotip.http

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/**
 * Downloads with the JDK's HTTP client.
 */
class JdkHttpTransport(private val userAgent: String) : HttpTransport {
    private val client: HttpClient = HttpClient.newBuilder()
        .connectTimeout(CONNECT_TIMEOUT)
        .followRedirects(HttpClient.Redirect.NORMAL)
        .build()

    override fun get(url: String): String {
        val request = HttpRequest.newBuilder(URI.create(url))
            .header("User-Agent", userAgent)
            .header("Accept", "application/json")
            .timeout(READ_TIMEOUT)
            .GET()
            .build()

        // send blocks until the response arrives or the read timeout passes. The body is returned
        // whatever the status code.
        return client.send(request, HttpResponse.BodyHandlers.ofString()).body()
    }

    private companion object {
        val CONNECT_TIMEOUT: Duration = Duration.ofSeconds(10)
        val READ_TIMEOUT: Duration = Duration.ofSeconds(15)
    }
}

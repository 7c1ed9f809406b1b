/*
 * Holds the API base URL, version and user agent, and builds request URLs by appending an endpoint
 * name and encoded query pairs.
 */
package org.seldetec.awruff.tipper.autotip.api

import java.net.URLEncoder
import kotlin.text.Charsets

/** The API's wire conventions: where it lives, which version it speaks, and how URLs are shaped. */
data class Protocol(
    val baseUrl: String = "https://api.autotip.pro/",
    val version: String = "1.0.0",
    val userAgent: String = "Tipper/$version",
) {
    init {
        // endpoint joins baseUrl and name with no separator, so the slash must already be present.
        require(baseUrl.endsWith('/')) { "baseUrl must end with '/': $baseUrl" }
    }

    /** Build the URL for [name] with the given [query] parameters properly encoded. */
    fun endpoint(name: String, vararg query: Pair<String, String>): String =
        query.joinToString("&", prefix = "$baseUrl$name?") { (key, value) ->
            "$key=${URLEncoder.encode(value, Charsets.UTF_8)}"
        }
}

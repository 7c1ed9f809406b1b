package org.seldetec.awruff.tipper.autotip.http

/**
 * Downloads the responses Tipper reads.
 */
fun interface HttpTransport {
    /**
     * Downloads the body of [url] as text.
     *
     * @param url address to fetch
     */
    @Throws(java.io.IOException::class)
    operator fun get(url: String): String?
}

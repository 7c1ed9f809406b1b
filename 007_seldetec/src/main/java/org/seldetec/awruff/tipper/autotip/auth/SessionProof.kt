package org.seldetec.awruff.tipper.autotip.auth

/**
 * Proves to a session server that the client really holds the
 * account it claims, by joining with a server id.
 */
fun interface SessionProof {
    /** @return `true` only when the session server vouches for [account]. */
    fun join(account: Account, serverId: String): Boolean
}

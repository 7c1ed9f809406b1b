/*
 * Produces a fresh server id for each connection attempt by hashing the uuid together with a
 * random salt, ready to pass to SessionProof.join.
 */
package org.seldetec.awruff.tipper.autotip.auth

import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

object ServerId {

    private val random = SecureRandom()

    /**
     * Computes the server id for one connection attempt: a digest over
     * the player's uuid and a fresh random salt.
     */
    fun random(account: Account): String {
        val salt = BigInteger(130, random).toString(32)
        // BigInteger reads the digest as a signed number, so the hex string can start with a minus
        // sign and drops leading zeros.
        return BigInteger(
            MessageDigest.getInstance("SHA-1")
                .digest("${account.uuid}$salt".toByteArray())
        ).toString(16)
    }
}

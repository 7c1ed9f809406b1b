/*
 * Holds a player's name, uuid and access token, built through a factory that normalizes raw
 * values. isAuthenticatable decides whether the account can be used for a session proof.
 */
package org.seldetec.awruff.tipper.autotip.auth

/**
 * The profile identity (name/uuid) and the access token that proves it.
 * The token is intentionally absent from [toString] so that it cannot
 * leak through a log line or a crash report.
 */
data class Account(
    val name: String,
    /** Dash-free when built through [of]. */
    val uuid: String,
    val accessToken: String,
) {
    /** Without a uuid and token the server cannot attest to us at all. */
    val isAuthenticatable: Boolean get() = uuid.isNotEmpty() && accessToken.isNotEmpty()

    override fun toString(): String = "Account[$name ${uuid}]"

    companion object {
        /**
         * Null inputs become empty strings rather than errors, so a missing uuid or token shows up
         * as isAuthenticatable being false.
         */
        fun of(name: String?, uuid: String?, accessToken: String?) = Account(
            name = name.orEmpty(),
            uuid = uuid.orEmpty().replace("-", ""),
            accessToken = accessToken.orEmpty(),
        )
    }
}

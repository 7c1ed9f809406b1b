/*
 * Models one entry of the tips list and renders it as a chat command.
 */
package org.seldetec.awruff.tipper.autotip.api

import com.google.gson.annotations.SerializedName

/**
 * One directed tip. [gamemode] is the entire tip when [username] is empty;
 * otherwise the tip is "[username] [gamemode]".
 */
data class Tip(
    @SerializedName("gamemode") val gamemode: String? = null,
    @SerializedName("username") val username: String? = null,
) {
    /** The chat command that delivers this tip. */
    val command: String get() = "/tip $this"

    /**
     * Only gamemode is used when username is null or empty; otherwise the result is username, a
     * space, then gamemode.
     */
    override fun toString(): String =
        if (username.isNullOrEmpty()) gamemode.orEmpty() else "$username $gamemode"
}

/*
 * Holds the game version and OS name that login sends as mc and os.
 */
package org.seldetec.awruff.tipper.autotip.api

/** Launch environment details the API expects on login. */
data class LaunchInfo(
    val gameVersion: String,
    val operatingSystem: String,
) {
    /**
     * os.name falls back to "unknown" when it is unset.
     */
    companion object {
        /** Build launch details for [gameVersion], reading the OS from the JVM. */
        fun forGame(gameVersion: String): LaunchInfo =
            LaunchInfo(gameVersion, System.getProperty("os.name", "unknown"))
    }
}

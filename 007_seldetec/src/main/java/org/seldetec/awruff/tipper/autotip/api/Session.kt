package org.seldetec.awruff.tipper.autotip.api

import kotlin.time.Duration

/** A live session: its key plus the server-mandated intervals. */
data class Session(
    val key: String,
    val keepAlive: Duration,
    val wave: Duration,
    val cycle: Duration,
)

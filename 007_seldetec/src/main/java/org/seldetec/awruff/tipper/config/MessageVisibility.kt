/*
 * Maps each dropdown choice, shown by its label, to a filter over MessageType. SUCCESS and ERROR
 * defer to the kind's own isSuccess and isFailure flags.
 */
package org.seldetec.awruff.tipper.config

import org.seldetec.awruff.tipper.hypixel.MessageType

enum class MessageVisibility(val label: String) {
    ALL("Show all"),
    OFF("Hide all"),
    SUCCESS("Only tips sent and received"),
    ERROR("Only offline targets and cooldowns");

    /**
     * Whether messages of [kind] stay visible.
     */
    fun shows(kind: MessageType): Boolean = when (this) {
        ALL -> true
        OFF -> false
        SUCCESS -> kind.isSuccess()
        ERROR -> kind.isFailure()
    }
}

/*
 * Declares three options stored in tipper.json: two switches, and a dropdown that stores a
 * MessageVisibility entry while showing its label. The init block then makes the page and each
 * option findable by the same search terms.
 */
package org.seldetec.awruff.tipper.config

import org.polyfrost.oneconfig.api.config.v1.Config
import org.polyfrost.oneconfig.api.config.v1.KtConfig

/**
 * Tipper's persisted options, shown in OneConfig under Hypixel.
 */
@Suppress("MemberVisibilityCanBePrivate")
object TipperConfig : KtConfig("tipper.json", "Tipper", Config.Category.HYPIXEL) {
    /**
     * Whether Tipper sends and receives tips.
     */
    var enabled by switch(
        name = "Enabled",
        description = "Send and receive tips automatically while on Hypixel.",
        default = true,
    )

    /**
     * Which tip chatter stays visible, defaulting to [MessageVisibility.OFF].
     */
    var messages: MessageVisibility by dropdown(
        name = "Tip messages",
        description = "Which of tip messages stay in chat.",
        options = MessageVisibility.entries.toTypedArray(),
        toDisplayString = MessageVisibility::label,
        default = MessageVisibility.OFF,
    )

    /**
     * Whether the "Connected" message after login is hidden.
     */
    var hideLoginMessage by switch(
        name = "Hide login message",
        description = "Hide the \"Connected\" message shown after logging in.",
        default = false,
    )

    /**
     * Kotlin runs this after the delegated properties above are initialised, so getProperty can
     * find each of them by reference. An option added later needs its own searchTags line here.
     */
    init {
        // The aliases and search tags use the same two spellings, so either one reaches both the
        // page and each option.
        addAliases("autotip", "auto tip")
        getProperty(::enabled).addMetadata("searchTags", listOf("autotip", "auto tip"))
        getProperty(::messages).addMetadata("searchTags", listOf("autotip", "auto tip"))
        getProperty(::hideLoginMessage).addMetadata("searchTags", listOf("autotip", "auto tip"))
    }
}

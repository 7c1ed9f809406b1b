/*
 * Checks each incoming chat message only while Tipper is enabled and the client is on Hypixel. The
 * parser classifies the message's text together with any hover text found in it. A report of an
 * offline target is passed to the Autotip service before the configured visibility decides whether
 * the message stays. Messages the parser marks unrelated always pass.
 */
package org.seldetec.awruff.tipper.game

import net.minecraft.unmapped.C_47749898
import net.minecraft.unmapped.C_50927867
import net.minecraft.unmapped.C_95231345
import org.seldetec.awruff.tipper.autotip.Autotip
import org.seldetec.awruff.tipper.config.TipperConfig
import org.seldetec.awruff.tipper.hypixel.MessageType
import org.seldetec.awruff.tipper.hypixel.TipMessageParser
import org.polyfrost.oneconfig.api.hypixel.v1.HypixelUtils

/**
 * Hides tip messages from the chat per the chosen [MessageVisibility], and reports offline tip targets.
 */
class ChatFilter(private val service: Autotip) {
    private val parser = TipMessageParser()

    /**
     * Decides whether [message] reaches the chat, as `false` hides it.
     */
    fun accept(message: C_95231345): Boolean {
        if (!TipperConfig.enabled || !HypixelUtils.isHypixel()) return true

        val report = parser.read(message.m_30058393(), hoverText(message))
        // This returns before the visibility check, so even OFF never hides ordinary chat.
        if (report.kind == MessageType.UNRELATED) return true
        if (report.kind == MessageType.TARGET_OFFLINE) service.reportTargetOffline()

        return TipperConfig.messages.shows(report.kind)
    }

    private companion object {
        /**
         * The hover text of [component], or else the first one found among its children, depth first.
         */
        fun hoverText(component: C_95231345): String? {
            val style: C_50927867? = component.m_07293437()
            val hover: C_47749898? = style?.m_57419225()
            // Only a hover whose action equals this constant is read. Any other hover falls
            // through to the search of the children.
            if (hover != null && hover.m_79491412() == C_47749898.C_56863378.f_02587035) {
                val shown = hover.m_20031545()
                if (shown != null) return shown.m_30058393()
            }
            for (child in component.m_45452323()) {
                val nested = hoverText(child)
                if (nested != null) return nested
            }
            return null
        }
    }
}

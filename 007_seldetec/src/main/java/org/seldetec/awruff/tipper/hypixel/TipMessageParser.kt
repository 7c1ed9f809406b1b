/*
 * Turns one chat line and its optional hover text into a TipReward. read tests rejection phrases
 * first, then the sent and received patterns, and only tip lines reach withRewards, which reads
 * experience and per-game currency from the hover text. No state is kept between calls.
 */
package org.seldetec.awruff.tipper.hypixel

class TipMessageParser {

    fun read(text: String?, hoverText: String?): TipReward {
        if (text == null) return TipReward.UNRELATED

        // These are plain substring checks, tried before the tip patterns, so a line containing
        // the exact phrase is a rejection whatever text surrounds it.
        if (text.contains(OFFLINE)) return TipReward(MessageType.TARGET_OFFLINE)
        if (NOTHING_TO_TIP.any { text.contains(it) }) return TipReward(MessageType.NOTHING_TO_TIP)
        if (text.contains(RATE_LIMITED)) return TipReward(MessageType.RATE_LIMITED)

        // Sent messages may fold multiple tips into one line (e.g. "You tipped 15 players
        // in ..."), so capture the count; a single tip reads "You tipped X in ...".
        TIPPED_MANY.find(text)?.let { return withRewards(MessageType.TIPS_SENT, count(it.groupValues[1]), hoverText) }
        // Reached only when no count was found, so "You tipped Steve in Arcade!" counts as one
        // tip.
        if (TIPPED_ONE.containsMatchIn(text)) return withRewards(MessageType.TIPS_SENT, 1, hoverText)

        // Received messages likewise fold multiple tips into one line.
        TIPPED_BY.find(text)?.let { return withRewards(MessageType.TIPS_RECEIVED, count(it.groupValues[1]), hoverText) }

        return TipReward.UNRELATED
    }

    private fun withRewards(kind: MessageType, tips: Int, hoverText: String?): TipReward {
        // Without hover text, the reward keeps only its kind and tip count.
        if (hoverText.isNullOrEmpty()) return TipReward(kind, tips)

        val experience = EXPERIENCE.find(hoverText)?.let { count(it.groupValues[1]) } ?: 0

        // The same game may award currency more than once in one message; amounts are summed.
        val currency = mutableMapOf<String, Int>()
        // For example, "+10 Arcade Coins" and "+5 Arcade Tokens" give Arcade=15, because the lazy
        // name group stops at the first Coins or Tokens.
        for (match in CURRENCY.findAll(hoverText)) {
            val game = match.groupValues[2]
            currency[game] = (currency[game] ?: 0) + count(match.groupValues[1])
        }

        return TipReward(kind, tips, experience, currency)
    }

    private companion object {

        const val OFFLINE = "That player is not online, try another user!"
        const val RATE_LIMITED = "Slow down! You can only use /tip every few seconds."

        val NOTHING_TO_TIP = listOf(
            "You've already tipped someone in the past hour in",
            "You've already tipped that person today in",
            "No one has a network booster active right now!",
            "You already tipped everyone that has boosters active"
        )

        val TIPPED_MANY = "You tipped (\\d+) players?".toRegex()
        val TIPPED_ONE = "You tipped \\w+ in [^!]+!".toRegex()
        val TIPPED_BY = "You were tipped by (\\d+) players?".toRegex()
        val EXPERIENCE = "\\+(\\d+) Hypixel Experience".toRegex()
        val CURRENCY = "\\+(\\d+) (.+?) (?:Coins|Tokens)".toRegex() // not comprehensive at all

        fun count(digits: String): Int {
            // Digits that overflow Int, such as 3000000000, count as 0.
            return digits.toIntOrNull() ?: 0
        }

    }

}

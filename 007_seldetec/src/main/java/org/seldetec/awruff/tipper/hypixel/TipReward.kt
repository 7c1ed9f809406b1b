/*
 * Holds one parsed chat line's result. Counts default to zero and currency to empty, so non-tip
 * lines need only a kind.
 */
package org.seldetec.awruff.tipper.hypixel

class TipReward(
    kind: MessageType,
    tips: Int = 0,
    experience: Int = 0,
    currencyByGame: Map<String, Int> = emptyMap()
) {

    val kind: MessageType

    val tips: Int

    val experience: Int

    val currencyByGame: Map<String, Int>

    init {
        this.kind = kind
        this.tips = tips
        this.experience = experience
        // Copies the map, so later changes by the caller don't reach this reward.
        this.currencyByGame = currencyByGame.toMap()
    }

    override fun toString(): String {
        return "TipReward[$kind tips=$tips xp=$experience currency=$currencyByGame]"
    }

    companion object {

        internal val UNRELATED = TipReward(MessageType.UNRELATED)

    }

}

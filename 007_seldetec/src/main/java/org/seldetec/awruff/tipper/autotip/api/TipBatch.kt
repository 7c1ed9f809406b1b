/*
 * Groups tips by gamemode into a batch and returns the first tip for each requested gamemode.
 * FALLBACK is a prebuilt batch made from a single tip.
 */
package org.seldetec.awruff.tipper.autotip.api

@JvmInline
value class TipBatch(val byGamemode: Map<String, List<Tip>>) {

    /**
     * Counts distinct gamemodes, not tips, so a gamemode with several tips counts once.
     */
    val gamemodeCount: Int get() = byGamemode.size

    /** Returns one tip per gamemode in the given collection, skipping unknown ones. */
    fun matching(gamemodes: Iterable<String>): List<Tip> =
        gamemodes.mapNotNull { byGamemode[it]?.firstOrNull() }

    companion object {

        val FALLBACK: TipBatch = of(listOf(Tip("all")))

        /** Groups the tips by gamemode, dropping tips without one. */
        fun of(tips: List<Tip>?): TipBatch = TipBatch(
            (tips ?: emptyList())
                .filter { it.gamemode != null }
                .groupBy { it.gamemode!! }
        )
    }
}

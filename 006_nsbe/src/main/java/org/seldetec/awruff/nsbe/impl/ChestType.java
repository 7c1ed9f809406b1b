package org.seldetec.awruff.nsbe.impl;

import java.util.Locale;

import net.minecraft.unmapped.StringIdentifiable;

/**
 * Chest state type: alone, or the left or right half of a double chest as the chest faces.
 */
public enum ChestType implements StringIdentifiable {
    SINGLE, LEFT, RIGHT;

    @Override
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }
}

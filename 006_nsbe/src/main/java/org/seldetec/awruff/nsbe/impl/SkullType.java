package org.seldetec.awruff.nsbe.impl;

import java.util.Locale;

import net.minecraft.unmapped.StringIdentifiable;

/**
 * Skull state type, in the order of the skull block entity's type ids 0 to 4.
 */
public enum SkullType implements StringIdentifiable {
    SKELETON, WITHER_SKELETON, ZOMBIE, PLAYER, CREEPER;

    public static SkullType byId(int id) {
        return values()[id];
    }

    @Override
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }
}

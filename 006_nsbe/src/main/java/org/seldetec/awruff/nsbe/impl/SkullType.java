package org.seldetec.awruff.nsbe.impl;

import java.util.Locale;

import net.minecraft.unmapped.StringIdentifiable;

/**
 * Skull state type, in the order of the skull block entity's type ids 0 to 4; any other id, as saved
 * data may hold, draws as a skeleton skull, as the game draws it.
 */
public enum SkullType implements StringIdentifiable {
    SKELETON, WITHER_SKELETON, ZOMBIE, PLAYER, CREEPER;

    public static SkullType byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : SKELETON;
    }

    @Override
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }
}

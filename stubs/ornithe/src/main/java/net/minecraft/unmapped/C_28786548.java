// Stand-in for Minecraft 1.8.9's Direction (Ornithe names), only what the mods call; f_59813843 is up.
package net.minecraft.unmapped;

import java.util.Locale;

public enum C_28786548 implements StringIdentifiable {
    DOWN(0, -1, 0), f_59813843(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int x, y, z;

    C_28786548(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String id() {
        return this == f_59813843 ? "up" : name().toLowerCase(Locale.ROOT);
    }

    /** The opposite direction. */
    public C_28786548 m_12506097() {
        return values()[ordinal() ^ 1];
    }

    /** Turned clockwise seen from above (north to east). */
    public C_28786548 m_30207776() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException(name());
        }
    }

    /** Turned counter-clockwise seen from above (north to west). */
    public C_28786548 m_85115006() {
        return m_30207776().m_12506097();
    }

    public C_48985481 m_05541814() {
        return x + y + z > 0 ? C_48985481.POSITIVE : C_48985481.f_15577141;
    }

    /** Axis direction; f_15577141 is the negative one. */
    public enum C_48985481 { POSITIVE, f_15577141 }
}

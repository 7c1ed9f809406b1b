// Stand-in for Minecraft 1.8.9's block entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_40735137 {
    C_46108969 world;

    /** The world it is in, null for one drawn elsewhere (an item, a screen). */
    public C_46108969 m_37972101() {
        return world;
    }
}

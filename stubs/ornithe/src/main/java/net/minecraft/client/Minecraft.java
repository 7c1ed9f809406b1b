// Stand-in for Minecraft 1.8.9's client singleton (Ornithe names), only what the mods call.
package net.minecraft.client;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft m_20213497() {
        return INSTANCE;
    }

    /** The open screen, null in the world. */
    public Object f_70816363;
    private final net.minecraft.unmapped.C_83717615 blockAtlas = new net.minecraft.unmapped.C_83717615();

    public net.minecraft.unmapped.C_83717615 m_62864302() {
        return blockAtlas;
    }
}

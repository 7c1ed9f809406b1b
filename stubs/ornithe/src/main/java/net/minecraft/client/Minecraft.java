// Stand-in for Minecraft 1.8.9's client singleton (Ornithe names), only what the mods call.
package net.minecraft.client;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft m_20213497() {
        return INSTANCE;
    }
}

// Stand-in for Minecraft 1.8.9's client singleton (MCP/SRG names), only what the mods call.
package net.minecraft.client;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}

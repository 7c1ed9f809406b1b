// Stand-in for OneConfig v1's HypixelUtils, only what the mods call.
package org.polyfrost.oneconfig.api.hypixel.v1;

import java.util.Locale;

import net.minecraft.client.Minecraft;

public final class HypixelUtils {

    /** Whether the game is connected to a Hypixel server, by its address. */
    public static boolean isHypixel() {
        String server = Minecraft.m_20213497().server;
        return server != null && server.toLowerCase(Locale.ROOT).matches("(.*\\.)?hypixel\\.net(:\\d+)?");
    }
}

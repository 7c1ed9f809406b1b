// Stand-in for Minecraft 1.8.9's block texture atlas (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.HashMap;
import java.util.Map;

public class C_83717615 {
    /** Sprites whose image is read from another texture than their own name (the stand-in game's hook for mods). */
    public final Map<String, String> sources = new HashMap<>();
}

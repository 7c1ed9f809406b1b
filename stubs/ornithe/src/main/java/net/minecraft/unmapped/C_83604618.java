// Stand-in for Minecraft 1.8.9's model display transforms (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_83604618 {
}

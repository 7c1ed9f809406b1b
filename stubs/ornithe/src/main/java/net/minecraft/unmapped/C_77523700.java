// Stand-in for Minecraft 1.8.9's chunk render layer (Ornithe names), only what the mods call; f_49326711 is the cut-out layer.
package net.minecraft.unmapped;

public enum C_77523700 {
    f_49326711
}

// Stand-in for Minecraft 1.8.9's Item; the mods never name this class, so it has a plain name.
package net.minecraft.unmapped;

public class Item {
}

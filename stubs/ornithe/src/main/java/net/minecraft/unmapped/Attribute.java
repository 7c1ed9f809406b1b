// Stand-in for Minecraft 1.8.9's entity attribute; the mods never name this class, so it has a plain name.
package net.minecraft.unmapped;

public class Attribute {
}

// Stand-in for Minecraft 1.8.9's string-id interface of block state values; its Ornithe name is not known from the mods, so it has a plain name.
package net.minecraft.unmapped;

public interface StringIdentifiable {
    /** The value's name in block states and blockstate files. */
    String id();
}

// Stand-in for Minecraft 1.8.9's Items (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_97448347 {
    public static final Item f_53685217 = new Item();
    public static final Item f_09748618 = new Item();
}

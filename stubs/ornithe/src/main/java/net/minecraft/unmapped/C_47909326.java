// Stand-in for Minecraft 1.8.9's join game packet (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_47909326 {
}

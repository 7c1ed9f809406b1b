// Stand-in for Minecraft 1.8.9's banner block entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_13509111 extends C_40735137 {
}

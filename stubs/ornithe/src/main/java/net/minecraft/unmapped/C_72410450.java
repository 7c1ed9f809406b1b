// Stand-in for Minecraft 1.8.9's sign edit screen (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_72410450 {
}

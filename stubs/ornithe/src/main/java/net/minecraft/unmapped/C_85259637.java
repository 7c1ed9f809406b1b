// Stand-in for Minecraft 1.8.9's baked quad (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_85259637 {
}

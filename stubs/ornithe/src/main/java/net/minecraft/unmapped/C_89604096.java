// Stand-in for Minecraft 1.8.9's block material (Ornithe names); only passed to block constructors.
package net.minecraft.unmapped;

public class C_89604096 {
}

// Stand-in for Minecraft 1.8.9's primed TNT entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_09140510 extends C_42232651 {
    public int f_25392235;
}

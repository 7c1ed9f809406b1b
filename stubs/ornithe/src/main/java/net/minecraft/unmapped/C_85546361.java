// Stand-in for Minecraft 1.8.9's ender chest block entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_85546361 extends C_40735137 {
    /** Lid opening now and at the last tick, and the players looking in. */
    public float f_22238538, f_50473126;
    public int f_00240958;
}

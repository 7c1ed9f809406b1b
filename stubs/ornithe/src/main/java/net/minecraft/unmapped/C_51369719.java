// Stand-in for Minecraft 1.8.9's chest block entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_51369719 extends C_40735137 {
    /** Lid opening now and at the last tick, and the players looking in. */
    public float f_30164962, f_82155738;
    public int f_47196123;
    /** The linked chests on each side (null for none). */
    public C_51369719 f_51108160, f_39924096, f_70017841, f_76573272;
}

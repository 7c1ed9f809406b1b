// Stand-in for Minecraft 1.8.9's sign block entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_22460678 extends C_40735137 {
    public final C_95231345[] f_27758266 = {new C_69136080(""), new C_69136080(""), new C_69136080(""), new C_69136080("")};
}

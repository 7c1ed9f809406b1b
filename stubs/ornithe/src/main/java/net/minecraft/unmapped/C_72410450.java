// Stand-in for Minecraft 1.8.9's sign edit screen (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_72410450 {
    public final C_22460678 sign;

    public C_72410450(C_22460678 sign) {
        this.sign = sign;
    }
}

// Stand-in for Minecraft 1.8.9's shared entity attributes (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_82850287 {
    public static final Attribute f_78205111 = new Attribute();
}

// Stand-in for Minecraft 1.8.9's DefaultPlayerSkin (Ornithe names): a blank placeholder.
package net.minecraft.unmapped;

public class C_24605386 {
    private static final C_22168528 STEVE = new C_22168528("textures/entity/steve.png");

    public static C_22168528 m_30771077() { return STEVE; }
    public static C_22168528 m_86876235(java.util.UUID id) { return STEVE; }
}

// Stand-in for Minecraft 1.8.9's text style (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_50927867 {

    public C_47749898 hover;

    public C_47749898 m_57419225() {
        return hover;
    }
}

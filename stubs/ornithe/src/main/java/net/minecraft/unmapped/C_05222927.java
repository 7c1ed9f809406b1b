// Stand-in for Minecraft 1.8.9's banner renderer (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_05222927 extends C_62577213<C_13509111> {
    public final C_65821467 model = new C_65821467();

    public void m_89087958(C_13509111 banner, double x, double y, double z, float tickDelta, int miningProgress) {
        model.m_96096253();
    }

    @Override
    public void render(C_13509111 banner, double x, double y, double z, float tickDelta, int miningProgress) {
        m_89087958(banner, x, y, z, tickDelta, miningProgress);
    }
}

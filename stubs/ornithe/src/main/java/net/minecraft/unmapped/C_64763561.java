// Stand-in for Minecraft 1.8.9's sign renderer (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.List;

public class C_64763561 extends C_62577213<C_22460678> {
    public final C_51270454 model = new C_51270454();
    public final C_23014920 textRenderer = new C_23014920();

    /**
     * Unlike Minecraft, this ignores the position, partial tick and destroy stage, and applies no
     * GL transforms or edit markers.
     */
    public void m_07188493(C_22460678 sign, double x, double y, double z, float tickDelta, int miningProgress) {
        model.m_13515472();
        for (int i = 0; i < sign.f_27758266.length; i++) {
            if (sign.f_27758266[i] != null) {
                List<C_95231345> lines = C_76333330.m_07783905(sign.f_27758266[i], 90, textRenderer, false, true);
                String line = lines != null && !lines.isEmpty() ? lines.get(0).m_30058393() : "";
                textRenderer.m_72964882(line, -line.length() * 3, i * 10 - 20, 0);
            }
        }
    }

    @Override
    public void render(C_22460678 sign, double x, double y, double z, float tickDelta, int miningProgress) {
        m_07188493(sign, x, y, z, tickDelta, miningProgress);
    }
}

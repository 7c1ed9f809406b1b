// Stand-in for Minecraft 1.8.9's skull renderer (Ornithe names), only what the mods call; it keeps what it draws.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_29751036 extends C_62577213<C_44755940> {
    public final List<C_44755940> drawn = new ArrayList<>();

    public void m_88125659(C_44755940 skull, double x, double y, double z, float tickDelta, int miningProgress) {
        drawn.add(skull);
    }

    @Override
    public void render(C_44755940 skull, double x, double y, double z, float tickDelta, int miningProgress) {
        m_88125659(skull, x, y, z, tickDelta, miningProgress);
    }
}

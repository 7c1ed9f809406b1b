// Stand-in for Minecraft 1.8.9's text renderer (Ornithe names), only what the mods call; it keeps what it draws.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_23014920 {
    /** Each string drawn, as text#AARRGGBB. */
    public final List<String> drawn = new ArrayList<>();

    public int m_72964882(String text, int x, int y, int color) {
        return m_11445413(text, x, y, color, false);
    }

    public int m_11445413(String text, float x, float y, int color, boolean shadow) {
        drawn.add(text + "#" + String.format("%08x", color));
        return (int) x;
    }
}

// Stand-in for Minecraft 1.8.9's text component helpers (Ornithe names), only what the mods call; it counts its calls.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public final class C_76333330 {
    public static int calls;

    private C_76333330() {
    }

    /** Splits text into lines of at most maxWidth pixels (6 a character here). */
    public static List<C_95231345> m_07783905(C_95231345 text, int maxWidth, C_23014920 textRenderer, boolean keepStyle, boolean firstLineOnly) {
        calls++;
        List<C_95231345> lines = new ArrayList<>();
        String rest = text.m_30058393();
        do {
            int end = Math.min(rest.length(), maxWidth / 6);
            lines.add(new C_69136080(rest.substring(0, end)));
            rest = rest.substring(end);
        } while (!rest.isEmpty());
        return lines;
    }
}

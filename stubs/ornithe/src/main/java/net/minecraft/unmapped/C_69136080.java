// Stand-in for Minecraft 1.8.9's literal text component (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_69136080 implements C_95231345 {

    private final String text;
    public final C_50927867 style = new C_50927867();
    public final List<C_95231345> siblings = new ArrayList<>();

    public C_69136080(String text) {
        this.text = text;
    }

    @Override
    public String m_30058393() {
        StringBuilder all = new StringBuilder(text);
        for (C_95231345 sibling : siblings) {
            all.append(sibling.m_30058393());
        }
        return all.toString();
    }

    /**
     * In Minecraft this style also becomes each sibling's parent style, but here it stays
     * unlinked.
     */
    @Override
    public C_50927867 m_07293437() {
        return style;
    }

    @Override
    public List<C_95231345> m_45452323() {
        return siblings;
    }
}

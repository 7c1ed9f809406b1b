// Stand-in for Minecraft 1.8.9's RenderItem (Ornithe names); binds the atlas, draws no quads.
package net.minecraft.unmapped;

import net.minecraft.client.Minecraft;

public class C_84615110 {
    /** Draws the stack in the GUI with its item model (null: built-in). */
    public void render(C_88708284 stack) {
        m_86893883(stack, Minecraft.m_20213497().models.items.get(C_04107818.SKULLS[stack.m_21098843()]));
    }

    public void m_86893883(C_88708284 stack, C_41102159 model) {
        if (model != null) {
            Minecraft.m_20213497().m_65924382().m_69671809(C_83717615.f_81085627);
        }
    }
}

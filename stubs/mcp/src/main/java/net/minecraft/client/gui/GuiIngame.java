// Stand-in for Minecraft 1.8.9's GuiIngame (MCP/SRG names), only what the mods call.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiIngame {

    protected final Minecraft field_73839_d;

    public GuiIngame(Minecraft mc) {
        field_73839_d = mc;
    }

    /** The in-game overlay. */
    public void func_175180_a(float partialTicks) {
    }
}

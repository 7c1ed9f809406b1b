// Stand-in for Minecraft 1.8.9's ScaledResolution (MCP/SRG names): the window's size in GUI units.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {

    private final int width, height, scale;

    public ScaledResolution(Minecraft mc) {
        int s = 1;
        // Ignores the GUI scale option, unlike Minecraft, which caps the factor by it.
        while (mc.field_71443_c / (s + 1) >= 320 && mc.field_71440_d / (s + 1) >= 240) {
            s++;
        }
        scale = s;
        width = (mc.field_71443_c + s - 1) / s;
        height = (mc.field_71440_d + s - 1) / s;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }

    public int func_78325_e() {
        return scale;
    }
}

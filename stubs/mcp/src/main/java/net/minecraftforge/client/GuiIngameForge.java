// Stand-in for Forge 1.8.9's GuiIngameForge, only what the mods call.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

public class GuiIngameForge extends GuiIngame {

    public GuiIngameForge(Minecraft mc) {
        super(mc);
    }

    /**
     * Draws only a white crosshair quad; Forge's override draws the whole HUD and fires
     * RenderGameOverlayEvent for each part.
     */
    @Override
    public void func_175180_a(float partialTicks) {
        ScaledResolution res = new ScaledResolution(field_73839_d);
        renderCrosshairs(res.func_78326_a(), res.func_78328_b());
    }

    /** The crosshair: a 16 x 16 quad at the screen's centre. */
    protected void renderCrosshairs(int width, int height) {
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer renderer = tessellator.func_178180_c();
        renderer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
        for (int i = 0; i < 4; i++) {
            renderer.func_181662_b(width / 2 - 7 + (i == 1 || i == 2 ? 16 : 0), height / 2 - 7 + (i > 1 ? 16 : 0), 0)
                    .func_181669_b(255, 255, 255, 255).func_181675_d();
        }
        tessellator.func_78381_a();
    }
}

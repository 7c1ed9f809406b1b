// Stand-in for Minecraft 1.8.9's EntityRenderer (MCP/SRG names), only what the mods call, on real GL.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import org.lwjgl.opengl.GL11;
import standin.game.Game;

public class EntityRenderer {

    private final Minecraft mc;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
    }

    /** One frame: the world with vanilla's debug cross, then the in-game overlay unless the GUI is hidden and no screen is open. */
    public void func_181560_a(float partialTicks, long nanoTime) {
        Game.gl();
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        func_175067_i(partialTicks);
        func_78478_c();
        if (!mc.field_71474_y.field_74319_N || mc.field_71462_r != null) {
            mc.field_71456_v.func_175180_a(partialTicks);
        }
    }

    /** Vanilla's debug cross: three white axes of 10 while the debug screen is open. */
    private void func_175067_i(float partialTicks) {
        if (!mc.field_71474_y.field_74330_P) {
            return;
        }
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer renderer = tessellator.func_178180_c();
        renderer.func_181668_a(1, DefaultVertexFormats.field_181706_f);
        for (int i = 0; i < 3; i++) {
            renderer.func_181662_b(0, 0, 0).func_181669_b(255, 255, 255, 255).func_181675_d();
            renderer.func_181662_b(i == 0 ? 10 : 0, i == 1 ? 10 : 0, i == 2 ? 10 : 0).func_181669_b(255, 255, 255, 255).func_181675_d();
        }
        tessellator.func_78381_a();
    }

    /** GUI projection: scaled window size, origin top left. */
    public void func_78478_c() {
        ScaledResolution res = new ScaledResolution(mc);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, res.func_78326_a(), res.func_78328_b(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
    }
}

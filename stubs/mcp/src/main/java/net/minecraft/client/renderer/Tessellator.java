// Stand-in for Minecraft 1.8.9's Tessellator (MCP/SRG names), only what the mods call: draws on GL, keeps each draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {

    private static final Tessellator INSTANCE = new Tessellator();
    /** Every draw so far, to be read back. */
    public static final List<Draw> draws = new ArrayList<>();
    private final WorldRenderer renderer = new WorldRenderer();

    public static class Draw {
        public final int mode;
        public final float lineWidth;
        public final List<double[]> vertices;

        Draw(int mode, float lineWidth, List<double[]> vertices) {
            this.mode = mode;
            this.lineWidth = lineWidth;
            this.vertices = vertices;
        }
    }

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public WorldRenderer func_178180_c() {
        return renderer;
    }

    public void func_78381_a() {
        GL11.glBegin(renderer.mode);
        for (double[] v : renderer.vertices) {
            GL11.glColor4d(v[3] / 255, v[4] / 255, v[5] / 255, v[6] / 255);
            GL11.glVertex3d(v[0], v[1], v[2]);
        }
        GL11.glEnd();
        draws.add(new Draw(renderer.mode, GL11.glGetFloat(GL11.GL_LINE_WIDTH), renderer.vertices));
    }
}

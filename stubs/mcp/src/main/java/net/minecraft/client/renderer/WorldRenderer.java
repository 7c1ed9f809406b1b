// Stand-in for Minecraft 1.8.9's WorldRenderer (MCP/SRG names), only what the mods call: builds one draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer {

    /** GL mode of the draw being built. */
    public int mode;
    /** Its vertices: x, y, z, red, green, blue, alpha. */
    public List<double[]> vertices = new ArrayList<>();
    private final double[] next = new double[7];

    public void func_181668_a(int mode, VertexFormat format) {
        this.mode = mode;
        vertices = new ArrayList<>();
    }

    public WorldRenderer func_181662_b(double x, double y, double z) {
        next[0] = x;
        next[1] = y;
        next[2] = z;
        return this;
    }

    public WorldRenderer func_181669_b(int red, int green, int blue, int alpha) {
        next[3] = red;
        next[4] = green;
        next[5] = blue;
        next[6] = alpha;
        return this;
    }

    public void func_181675_d() {
        vertices.add(next.clone());
    }
}

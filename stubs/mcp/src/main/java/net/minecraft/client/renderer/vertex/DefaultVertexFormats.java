// Stand-in for Minecraft 1.8.9's DefaultVertexFormats (MCP/SRG names), only what the mods call.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {

    /** Position and colour. */
    public static final VertexFormat field_181706_f = new VertexFormat();
}

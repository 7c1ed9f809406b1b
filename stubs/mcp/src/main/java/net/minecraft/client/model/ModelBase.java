// Stand-in for Minecraft 1.8.9's ModelBase (MCP/SRG names), only what the mods call.
package net.minecraft.client.model;

public class ModelBase {

    /** Riding pose. */
    public boolean field_78093_q;
}

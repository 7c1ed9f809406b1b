// Stand-in for Minecraft 1.8.9's EntityPlayerSP (MCP/SRG names), only what the mods call.
package net.minecraft.client.entity;

public class EntityPlayerSP extends AbstractClientPlayer {

    /** Reduced debug info as the server asks for it. */
    public boolean reducedDebug;

    public boolean func_175140_cp() {
        return reducedDebug;
    }
}

// Stand-in for Minecraft 1.8.9's GameSettings (MCP/SRG names), only what the mods call.
package net.minecraft.client.settings;

public class GameSettings {

    /** Debug screen open, reduced debug info, GUI hidden. */
    public boolean field_74330_P, field_178879_v, field_74319_N;
}

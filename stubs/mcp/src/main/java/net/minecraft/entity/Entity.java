// Stand-in for Minecraft 1.8.9's Entity (MCP/SRG names), only what the mods call.
package net.minecraft.entity;

public class Entity {

    /** Pitch and yaw, each with its value of the last tick. */
    public float field_70125_A, field_70127_C, field_70177_z, field_70126_B;
    /** The entity ridden, if any. */
    public Entity field_70154_o;

    public boolean func_70115_ae() {
        return field_70154_o != null;
    }
}

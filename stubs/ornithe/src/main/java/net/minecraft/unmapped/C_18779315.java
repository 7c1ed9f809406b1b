// Stand-in for Minecraft 1.8.9's block state to model name mapper (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public interface C_18779315 {
    /** The model name of the state, e.g. minecraft:chest#facing=north. */
    String id(C_15815210 state);
}

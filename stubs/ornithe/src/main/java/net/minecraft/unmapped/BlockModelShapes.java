// Stand-in for Minecraft 1.8.9's block state to baked model table; its Ornithe name is not known from the mods, so it and its members have plain names.
package net.minecraft.unmapped;

import java.util.HashMap;
import java.util.Map;

public class BlockModelShapes {
    public final C_28062255 names = new C_28062255();
    public final Map<C_15815210, C_41102159> models = new HashMap<>();

    public BlockModelShapes() {
        registerAll();
    }

    /** The game's blocks with no block model, then those with fewer model names than states, in the game's order. */
    private void registerAll() {
        names.registerBuiltIn(Blocks.AIR, Blocks.CHEST, Blocks.TRAPPED_CHEST, Blocks.ENDER_CHEST, Blocks.STANDING_SIGN, Blocks.WALL_SIGN, Blocks.STANDING_BANNER, Blocks.WALL_BANNER, Blocks.SKULL);
        names.register(Blocks.STANDING_SIGN, state -> state.m_41958956() + "#normal");
        names.register(Blocks.STANDING_BANNER, state -> state.m_41958956() + "#normal");
    }

    /** Looks up each state's baked model again, after a model reload. */
    public void reload(C_04107818 manager) {
        models.clear();
        for (Map.Entry<C_15815210, String> entry : names.modelIds().entrySet()) {
            models.put(entry.getKey(), manager.getModel(entry.getValue()));
        }
    }
}

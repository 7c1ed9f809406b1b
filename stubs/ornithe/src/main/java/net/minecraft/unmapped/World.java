// Stand-in for Minecraft 1.8.9's client world; the mods never name it, so it has a plain name. Unset blocks are air.
package net.minecraft.unmapped;

import java.util.LinkedHashMap;
import java.util.Map;

public class World implements C_46108969 {
    public final Map<C_32594356, C_15815210> blocks = new LinkedHashMap<>();
    public final Map<C_32594356, C_40735137> blockEntities = new LinkedHashMap<>();

    public void set(C_32594356 pos, C_15815210 state, C_40735137 blockEntity) {
        blocks.put(pos, state);
        if (blockEntity != null) {
            blockEntity.world = this;
            blockEntities.put(pos, blockEntity);
        }
    }

    @Override
    public C_40735137 m_40611090(C_32594356 pos) {
        return blockEntities.get(pos);
    }

    @Override
    public C_15815210 m_77852500(C_32594356 pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultState());
    }
}

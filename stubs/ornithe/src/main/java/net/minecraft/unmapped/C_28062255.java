// Stand-in for Minecraft 1.8.9's block model names registry (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;

public class C_28062255 {
    /** Blocks drawn by their block entity renderers alone, with no block model. */
    private Set<C_81592558> f_18063445 = new HashSet<>();
    /** Blocks whose model names leave something out. */
    private Map<C_81592558, C_18779315> f_95530403 = new HashMap<>();

    public void registerBuiltIn(C_81592558... blocks) {
        Collections.addAll(f_18063445, blocks);
    }

    public void register(C_81592558 block, C_18779315 mapper) {
        f_95530403.put(block, mapper);
    }

    /** The model name of every state of the blocks drawn from block models. */
    public Map<C_15815210, String> modelIds() {
        Map<C_15815210, String> ids = new LinkedHashMap<>();
        for (C_81592558 block : Blocks.ALL) {
            if (!f_18063445.contains(block)) {
                C_18779315 mapper = f_95530403.getOrDefault(block, state -> block + "#" + state.variant());
                block.stateContainer.states().forEach(state -> ids.put(state, mapper.id(state)));
            }
        }
        return ids;
    }
}

// Stand-in for Minecraft 1.8.9's model manager (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.HashMap;
import java.util.Map;

public class C_04107818 {
    public final BlockModelShapes shapes = new BlockModelShapes();
    private final Map<String, C_41102159> models = new HashMap<>();

    /** A resource reload: bakes the models again, then the block state table. */
    public void m_94505059(C_52500310 resourceManager) {
        models.clear();
        shapes.reload(this);
    }

    public C_41102159 getModel(String id) {
        return models.computeIfAbsent(id, BakedModel::new);
    }
}

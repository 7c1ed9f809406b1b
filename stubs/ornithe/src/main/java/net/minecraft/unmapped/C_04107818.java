// Stand-in for Minecraft 1.8.9's model manager (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Minecraft;

public class C_04107818 {
    public final BlockModelShapes shapes = new BlockModelShapes();
    private final Map<String, C_41102159> models = new HashMap<>();
    /** The item models the stand-in game knows: its skull items by damage (none: built-in). */
    public static final String[] SKULLS = {"skull_skeleton", "skull_wither", "skull_zombie", "skull_char", "skull_creeper"};
    public final Map<String, C_41102159> items = new HashMap<>();

    /** A resource reload: bakes the models again, then the block state table. */
    public void m_94505059(C_52500310 resourceManager) {
        models.clear();
        loadItems();
        shapes.reload(this);
    }

    /** Reads the item models and stitches their layer0 sprites into the atlas. */
    private void loadItems() {
        List<String> sprites = new ArrayList<>();
        items.clear();
        for (String name : SKULLS) {
            try (InputStream in = Minecraft.m_20213497().m_11332062().m_47960211(new C_22168528("models/item/" + name + ".json")).m_96038928()) {
                JsonObject textures = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("textures");
                if (textures != null && textures.has("layer0")) {
                    sprites.add(new C_22168528(textures.get("layer0").getAsString()).toString());
                    items.put(name, new BakedModel());
                }
            } catch (java.io.IOException e) {
                // no item model
            }
        }
        Minecraft.m_20213497().m_62864302().load(sprites);
    }

    public C_41102159 getModel(String id) {
        return models.computeIfAbsent(id, name -> new BakedModel());
    }
}

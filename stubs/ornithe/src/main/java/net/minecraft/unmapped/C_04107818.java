// Stand-in for Minecraft 1.8.9's model manager (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Minecraft;

public class C_04107818 {
    public final BlockModelShapes shapes = new BlockModelShapes();
    private final Map<String, C_41102159> models = new HashMap<>();
    /** The item models the stand-in game knows: its skull items by damage; one with a layer0 texture draws that sprite. */
    public static final String[] SKULLS = {"skull_skeleton", "skull_wither", "skull_zombie", "skull_char", "skull_creeper"};
    public final Map<String, C_41102159> items = new HashMap<>();

    /** A resource reload: bakes the models again, then the block state table. */
    public void m_94505059(C_52500310 resourceManager) {
        models.clear();
        loadItems();
        shapes.reload(this);
    }

    /** Reads the item models from assets/minecraft/models/item/, stitches their sprites into the atlas and bakes them. */
    private void loadItems() {
        Map<String, String> layers = new LinkedHashMap<>();
        for (String name : SKULLS) {
            try (Reader in = new InputStreamReader(Minecraft.m_20213497().m_11332062().m_47960211(new C_22168528("models/item/" + name + ".json")).m_96038928(), StandardCharsets.UTF_8)) {
                JsonObject textures = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("textures");
                if (textures != null && textures.has("layer0")) {
                    layers.put(name, new C_22168528(textures.get("layer0").getAsString()).toString());
                }
            } catch (IOException e) {
                // no item model: drawn as a built-in
            }
        }
        C_83717615 atlas = Minecraft.m_20213497().m_62864302();
        atlas.load(layers.values());
        items.clear();
        layers.forEach((name, layer) -> {
            C_74688326 sprite = atlas.m_09307214(layer);
            items.put(name, new BakedModel(name) {
                @Override
                public C_74688326 m_65873915() {
                    return sprite;
                }
            });
        });
    }

    public C_41102159 getModel(String id) {
        return models.computeIfAbsent(id, BakedModel::new);
    }
}

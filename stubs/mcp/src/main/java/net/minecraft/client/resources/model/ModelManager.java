// Stand-in for Minecraft 1.8.9's ModelManager with Forge's ModelBakeEvent: item models, the atlas, the baked registry.
package net.minecraft.client.resources.model;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.IRegistry;
import net.minecraft.util.RegistrySimple;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.common.MinecraftForge;

public class ModelManager {
    /** The item models the stand-in game knows: its skull items by damage; one with a layer0 texture draws that sprite. */
    public static final String[] SKULLS = {"skull_skeleton", "skull_wither", "skull_zombie", "skull_char", "skull_creeper"};
    private IRegistry<ModelResourceLocation, IBakedModel> registry = new RegistrySimple<>();

    /** A resource reload: reads the item models, stitches their sprites, bakes them and posts ModelBakeEvent. */
    public void func_110549_a(IResourceManager resources) {
        Map<String, String> layers = new LinkedHashMap<>();
        for (String name : SKULLS) {
            try (Reader in = new InputStreamReader(resources.func_110536_a(new ResourceLocation("models/item/" + name + ".json")).func_110527_b(), StandardCharsets.UTF_8)) {
                JsonObject textures = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("textures");
                if (textures != null && textures.has("layer0")) {
                    layers.put(name, new ResourceLocation(textures.get("layer0").getAsString()).toString());
                }
            } catch (IOException e) {
                // no item model: drawn as a built-in
            }
        }
        TextureMap atlas = Minecraft.func_71410_x().func_147117_R();
        atlas.load(layers.values());
        registry = new RegistrySimple<>();
        for (String name : SKULLS) {
            TextureAtlasSprite sprite = layers.containsKey(name) ? atlas.func_110572_b(layers.get(name)) : null;
            registry.func_82595_a(new ModelResourceLocation(name, "inventory"), new IBakedModel() {
                @Override
                public boolean func_177553_d() {
                    return sprite == null;
                }

                @Override
                public TextureAtlasSprite func_177554_e() {
                    return sprite;
                }
            });
        }
        MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(this, registry));
    }

    public IBakedModel getModel(ModelResourceLocation location) {
        return registry.func_82594_a(location);
    }
}

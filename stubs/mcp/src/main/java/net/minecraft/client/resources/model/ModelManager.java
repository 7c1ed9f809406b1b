// Stand-in for Minecraft 1.8.9's ModelManager with Forge's ModelBakeEvent.
package net.minecraft.client.resources.model;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.*;
import net.minecraftforge.client.event.ModelBakeEvent;

public class ModelManager {
    /** The item models the stand-in game knows: its skull items by damage; built-in unless they name a layer0 texture. */
    public static final String[] SKULLS = {"skull_skeleton", "skull_wither", "skull_zombie", "skull_char", "skull_creeper"};
    private IRegistry<ModelResourceLocation, IBakedModel> registry;

    /** A resource reload: item models read, their sprites stitched, ModelBakeEvent posted. */
    public void func_110549_a(IResourceManager resources) {
        List<String> sprites = new ArrayList<>();
        registry = new RegistrySimple<>();
        for (String name : SKULLS) {
            JsonObject textures = null;
            try (InputStream in = resources.func_110536_a(new ResourceLocation("models/item/" + name + ".json")).func_110527_b()) {
                textures = JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject().getAsJsonObject("textures");
            } catch (java.io.IOException e) {
                // no item model
            }
            boolean builtIn = textures == null || !textures.has("layer0");
            if (!builtIn) {
                sprites.add(new ResourceLocation(textures.get("layer0").getAsString()).toString());
            }
            registry.func_82595_a(new ModelResourceLocation(name, "inventory"), () -> builtIn);
        }
        Minecraft.func_71410_x().func_147117_R().load(sprites);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(registry));
    }

    public IBakedModel getModel(ModelResourceLocation location) { return registry.func_82594_a(location); }
}

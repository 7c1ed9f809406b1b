// Stand-in for Minecraft 1.8.9's SkinManager (SRG names), only what the mods call.
// The profile's "textures" property holds plain JSON here: {"textures":{"SKIN":{"url":"..."}}}.
package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

public class SkinManager {
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> func_152788_a(GameProfile profile) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = new HashMap<>();
        for (Property property : profile.getProperties().get("textures")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(property.getValue()).getAsJsonObject().getAsJsonObject("textures").entrySet()) {
                map.put(MinecraftProfileTexture.Type.valueOf(entry.getKey()), new MinecraftProfileTexture(entry.getValue().getAsJsonObject().get("url").getAsString()));
            }
        }
        return map;
    }

    public ResourceLocation func_152792_a(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        ResourceLocation location = new ResourceLocation("skins/" + texture.getHash());
        TextureManager textures = Minecraft.func_71410_x().func_110434_K();
        if (textures.func_110581_b(location) == null) {
            textures.put(location, new ThreadDownloadImageData(texture.getUrl()));
        }
        return location;
    }
}

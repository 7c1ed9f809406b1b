// Stand-in for Minecraft 1.8.9's SkinManager (SRG names), only what the mods call.
// The "textures" property holds the skin URL here.
package net.minecraft.client.resources;

import java.util.EnumMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.util.ResourceLocation;

public class SkinManager {
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> func_152788_a(GameProfile profile) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = new EnumMap<>(MinecraftProfileTexture.Type.class);
        if (profile.getProperties().containsKey("textures")) {
            map.put(MinecraftProfileTexture.Type.SKIN, new MinecraftProfileTexture(profile.getProperties().get("textures").getValue()));
        }
        return map;
    }

    /**
     * The type is ignored here, while Minecraft gives skins an image buffer and the default skin
     * as fallback.
     */
    public ResourceLocation func_152792_a(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        ResourceLocation id = new ResourceLocation("skins/" + texture.getHash());
        if (Minecraft.func_71410_x().func_110434_K().func_110581_b(id) == null) {
            Minecraft.func_71410_x().func_110434_K().put(id, new ThreadDownloadImageData(texture.getUrl()));
        }
        return id;
    }
}

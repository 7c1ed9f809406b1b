// Stand-in for Minecraft 1.8.9's SkinManager; never named by the mods, so a plain name.
// The "textures" property holds the skin URL here.
package net.minecraft.unmapped;

import java.util.EnumMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import net.minecraft.client.Minecraft;

public class SkinManager {
    /**
     * The property value is taken as the URL itself, whereas Minecraft decodes it through the
     * session service.
     */
    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_22524589(GameProfile profile) {
        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = new EnumMap<>(MinecraftProfileTexture.Type.class);
        if (profile.getProperties().containsKey("textures")) {
            map.put(MinecraftProfileTexture.Type.SKIN, new MinecraftProfileTexture(profile.getProperties().get("textures").getValue()));
        }
        return map;
    }

    public C_22168528 m_65195975(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        C_22168528 id = new C_22168528("skins/" + texture.getHash());
        // Minecraft also gives the download a cache file, a default skin and an image buffer, but
        // this passes only the URL.
        if (Minecraft.m_20213497().m_65924382().m_17123242(id) == null) {
            Minecraft.m_20213497().m_65924382().put(id, new C_63022874(texture.getUrl()));
        }
        return id;
    }
}

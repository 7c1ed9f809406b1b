// Stand-in for Minecraft 1.8.9's TileEntitySkull (SRG names), only what the mods call.
package net.minecraft.tileentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.authlib.GameProfile;

public class TileEntitySkull {
    /** The profiles the stand-in game knows by name; the look-up by name answers from them. */
    public static Map<String, GameProfile> profiles = new ConcurrentHashMap<>();

    public static GameProfile func_174884_b(GameProfile profile) {
        return profiles.getOrDefault(profile.getName(), profile);
    }
}

// Stand-in for Minecraft 1.8.9's TileEntitySkull (SRG names): profiles looked up by name from those the game knows.
package net.minecraft.tileentity;

import com.mojang.authlib.GameProfile;

public class TileEntitySkull {
    public static java.util.Map<String, GameProfile> profiles = new java.util.concurrent.ConcurrentHashMap<>();

    public static GameProfile func_174884_b(GameProfile profile) {
        return profiles.getOrDefault(profile.getName(), profile);
    }
}

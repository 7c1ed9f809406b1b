// Stand-in for Minecraft 1.8.9's EntityPlayer (SRG names), only what the mods call.
package net.minecraft.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class EntityPlayer extends net.minecraft.entity.EntityLivingBase {
    public static UUID func_146094_a(GameProfile profile) {
        return profile.getId() != null ? profile.getId() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes());
    }
}

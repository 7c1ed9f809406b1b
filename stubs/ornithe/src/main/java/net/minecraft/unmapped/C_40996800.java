// Stand-in for Minecraft 1.8.9's EntityPlayer (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class C_40996800 {
    public static UUID m_18695985(GameProfile profile) {
        return profile.getId() != null ? profile.getId() : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes());
    }
}

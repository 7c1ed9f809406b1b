// Stand-in for Minecraft 1.8.9's EntityPlayer (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class C_40996800 {
    public static UUID m_18695985(GameProfile profile) {
        UUID id = profile.getId();
        return id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + profile.getName()).getBytes(StandardCharsets.UTF_8));
    }
}

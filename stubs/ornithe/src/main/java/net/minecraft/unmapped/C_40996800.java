// Stand-in for Minecraft 1.8.9's EntityPlayer (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_40996800 {
    public static java.util.UUID m_18695985(com.mojang.authlib.GameProfile profile) {
        return profile.getId();
    }
}

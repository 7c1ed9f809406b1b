// Stand-in for Minecraft 1.8.9's skull block entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_44755940 extends C_40735137 {
    /** Skull type 0 skeleton, 1 wither skeleton, 2 zombie, 3 player, 4 creeper; rotation in 16 steps. */
    public int type, rotation;

    public int m_32489636() {
        return type;
    }

    public int m_16554456() {
        return rotation;
    }

    /** The profiles the stand-in game knows by name; the look-up by name answers from them. */
    public static java.util.Map<String, com.mojang.authlib.GameProfile> profiles = new java.util.concurrent.ConcurrentHashMap<>();

    public static com.mojang.authlib.GameProfile m_51116130(com.mojang.authlib.GameProfile profile) {
        return profiles.getOrDefault(profile.getName(), profile);
    }
}

// Stand-in for Minecraft 1.8.9's NBTUtil (Ornithe names): a profile from Id, Name and Properties (name -> {Value}).
package net.minecraft.unmapped;

import com.mojang.authlib.GameProfile;

public class C_07353186 {
    public static GameProfile m_90160820(C_74087615 tag) {
        String id = tag.m_47517355("Id");
        GameProfile profile = new GameProfile(id.isEmpty() ? null : java.util.UUID.fromString(id), tag.m_47517355("Name"));
        C_74087615 properties = tag.m_81819352("Properties");
        for (String name : properties.tags.keySet()) {
            profile.getProperties().put(name, new com.mojang.authlib.properties.Property(name, properties.m_81819352(name).m_47517355("Value")));
        }
        return profile;
    }
}

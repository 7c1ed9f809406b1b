// Stand-in for Minecraft 1.8.9's NBTUtil (SRG names): a profile from Id, Name and Properties (name -> {Value}).
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;

public class NBTUtil {
    public static GameProfile func_152459_a(NBTTagCompound tag) {
        String id = tag.func_74779_i("Id");
        GameProfile profile = new GameProfile(id.isEmpty() ? null : java.util.UUID.fromString(id), tag.func_74779_i("Name"));
        NBTTagCompound properties = tag.func_74775_l("Properties");
        for (String name : properties.tags.keySet()) {
            profile.getProperties().put(name, new com.mojang.authlib.properties.Property(name, properties.func_74775_l(name).func_74779_i("Value")));
        }
        return profile;
    }
}

// Stand-in for Minecraft 1.8.9's EntityPlayer (SRG names), only what the mods call.
package net.minecraft.entity.player;

public class EntityPlayer extends net.minecraft.entity.EntityLivingBase {
    public static java.util.UUID func_146094_a(com.mojang.authlib.GameProfile profile) {
        return profile.getId();
    }
}

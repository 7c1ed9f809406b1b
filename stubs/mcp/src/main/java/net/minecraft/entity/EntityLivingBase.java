// Stand-in for Minecraft 1.8.9's EntityLivingBase, only what the mods call.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
}

// Stand-in for Minecraft 1.8.9's AbstractClientPlayer, only what the mods call.
package net.minecraft.client.entity;

import net.minecraft.entity.EntityLivingBase;

public class AbstractClientPlayer extends EntityLivingBase {
}

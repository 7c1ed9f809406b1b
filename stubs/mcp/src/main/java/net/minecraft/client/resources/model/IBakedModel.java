// Stand-in for Minecraft 1.8.9's IBakedModel (SRG names), only what the item renderer calls.
package net.minecraft.client.resources.model;

public interface IBakedModel {
    boolean func_177553_d();
}

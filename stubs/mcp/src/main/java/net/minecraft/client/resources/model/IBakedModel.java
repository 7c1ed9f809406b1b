// Stand-in for Minecraft 1.8.9's IBakedModel (SRG names), only what the item renderer calls: built-in or drawn from a sprite.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IBakedModel {
    boolean func_177553_d();

    TextureAtlasSprite func_177554_e();
}

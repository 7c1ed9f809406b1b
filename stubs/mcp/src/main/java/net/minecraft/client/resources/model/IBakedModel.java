// Stand-in for Minecraft 1.8.9's IBakedModel (SRG names): the stand-in's item models are built-in, so only that flag
// is asked; the rest is there for models that delegate to another, and answers as a model with no quads.
package net.minecraft.client.resources.model;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public interface IBakedModel {
    boolean func_177553_d();

    default List<BakedQuad> func_177551_a(EnumFacing side) { return Collections.emptyList(); }
    default List<BakedQuad> func_177550_a() { return Collections.emptyList(); }
    default boolean func_177555_b() { return true; }
    default boolean func_177556_c() { return false; }
    default TextureAtlasSprite func_177554_e() { return null; }
    default ItemCameraTransforms func_177552_f() { return new ItemCameraTransforms(); }
}

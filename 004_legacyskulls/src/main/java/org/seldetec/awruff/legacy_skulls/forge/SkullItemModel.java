/*
 * Wraps a baked item model so that each stack asking for its model first has the skull sprite
 * prepared for it, then gets the wrapped model itself back. Every other query goes straight to the
 * wrapped model, so quads, flags, particle sprite and transforms are unchanged.
 */
package org.seldetec.awruff.legacy_skulls.forge;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.ISmartItemModel;

import org.seldetec.awruff.legacy_skulls.client.PlayerSkullTexture;

/**
 * The skull_char inventory model: Forge asks it for the model of each stack, which first puts the
 * owner's face into the sprite; everything else is the wrapped model's.
 */
public class SkullItemModel implements ISmartItemModel
{
    /**
     * The model this wrapper stands in front of; every query below is answered by it.
     */
    private final IBakedModel base;

    public SkullItemModel(IBakedModel base)
    {
        this.base = base;
    }

    /**
     * Forge calls this for each stack drawn with the model, which is where the shared sprite gets
     * that stack's face; returning base rather than this makes the drawing use the wrapped quads.
     */
    @Override
    public IBakedModel handleItemState(ItemStack stack)
    {
        PlayerSkullTexture.prepare(stack);
        return base;
    }

    /**
     * This and the overrides below delegate one to one, with no state of their own.
     */
    @Override
    public List<BakedQuad> func_177551_a(EnumFacing side)
    {
        return base.func_177551_a(side);
    }

    @Override
    public List<BakedQuad> func_177550_a()
    {
        return base.func_177550_a();
    }

    @Override
    public boolean func_177555_b()
    {
        return base.func_177555_b();
    }

    @Override
    public boolean func_177556_c()
    {
        return base.func_177556_c();
    }

    @Override
    public boolean func_177553_d()
    {
        return base.func_177553_d();
    }

    @Override
    public TextureAtlasSprite func_177554_e()
    {
        return base.func_177554_e();
    }

    @Override
    public ItemCameraTransforms func_177552_f()
    {
        return base.func_177552_f();
    }
}

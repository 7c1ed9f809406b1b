package org.seldetec.awruff.legacy_skulls.forge;

import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ISmartItemModel;

import org.seldetec.awruff.legacy_skulls.client.PlayerSkullTexture;

/**
 * The skull_char inventory model: Forge asks it for the model of each stack, which first puts the
 * owner's face into the sprite; everything else is the wrapped model's.
 */
public class SkullItemModel implements ISmartItemModel
{
    private final IBakedModel base;

    public SkullItemModel(IBakedModel base)
    {
        this.base = base;
    }

    @Override
    public IBakedModel handleItemState(ItemStack stack)
    {
        PlayerSkullTexture.prepare(stack);
        return base;
    }

    @Override
    public boolean func_177553_d()
    {
        return base.func_177553_d();
    }
}

// Stand-in for Minecraft 1.8.9's RenderItem with Forge's smart item models; binds the atlas, draws no quads.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.*;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ISmartItemModel;

public class RenderItem {
    /** Draws the stack in the GUI with its inventory model. */
    public void render(ItemStack stack) {
        IBakedModel model = Minecraft.func_71410_x().models.getModel(new ModelResourceLocation(ModelManager.SKULLS[stack.func_77960_j()], "inventory"));
        renderItem(stack, model instanceof ISmartItemModel ? ((ISmartItemModel) model).handleItemState(stack) : model);
    }

    public void renderItem(ItemStack stack, IBakedModel model) {
        if (!model.func_177553_d()) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(net.minecraft.client.renderer.texture.TextureMap.field_110575_b);
        }
    }
}

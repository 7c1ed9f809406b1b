// Stand-in for Minecraft 1.8.9's RenderItem with Forge's smart item models: draws an item's model as one quad of its sprite.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ISmartItemModel;
import org.lwjgl.opengl.GL11;

public class RenderItem {
    /** Draws the stack in the GUI with its inventory model (the stand-in game knows the skull items). */
    public void render(ItemStack stack) {
        IBakedModel model = Minecraft.func_71410_x().models.getModel(new ModelResourceLocation(ModelManager.SKULLS[stack.func_77960_j()], "inventory"));
        if (model instanceof ISmartItemModel) {
            model = ((ISmartItemModel) model).handleItemState(stack);
        }
        renderItem(stack, model);
    }

    public void renderItem(ItemStack stack, IBakedModel model) {
        if (model == null || model.func_177553_d()) {
            return;
        }
        TextureAtlasSprite sprite = model.func_177554_e();
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureMap.field_110575_b);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        for (int corner = 0; corner < 4; corner++) {
            int right = corner / 2, down = (corner + 1) / 2 % 2;
            GL11.glTexCoord2f((sprite.func_130010_a() + right * 16) / 64F, (sprite.func_110967_i() + down * 16) / 64F);
            GL11.glVertex2f(right, down);
        }
        GL11.glEnd();
    }
}

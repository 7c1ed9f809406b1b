// Scene of 004: a model bake, then frames drawing a player skull item whose owner has a skin; prints the sprite's face.
package standin.scene;

import java.awt.image.BufferedImage;
import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class LegacySkullsForge implements Runnable {
    @Override
    public void run() {
        try {
            Minecraft minecraft = Minecraft.func_71410_x();
            minecraft.models.func_110549_a(minecraft.func_110442_L());
            BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            skin.setRGB(8, 8, 0xFF3366CC);
            File file = new File(minecraft.field_71412_D, "skins/5ca1ab1e");
            file.getParentFile().mkdirs();
            javax.imageio.ImageIO.write(skin, "png", file);
            ItemStack stack = new ItemStack(net.minecraft.init.Items.field_151144_bL, 1, 3);
            stack.tag = new NBTTagCompound().put("SkullOwner", new NBTTagCompound().put("Id", "0f0e0d0c-0000-4000-8000-000000000001")
                    .put("Properties", new NBTTagCompound().put("textures", new NBTTagCompound().put("Value", file.toURI().toString()))));
            TextureAtlasSprite sprite = minecraft.func_147117_R().func_110572_b("minecraft:items/skull_char");
            int[] atlas = new int[64 * 64];
            for (int frame = 1; frame <= 6; frame++, Thread.sleep(200)) {
                minecraft.itemRenderer.render(stack);
                GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, atlas);
                System.out.printf("frame %d: face pixel %08x%n", frame, atlas[(sprite.func_110967_i() + 4) * 64 + sprite.func_130010_a() + 4]);
            }
            System.out.println("face on disk: " + new File(minecraft.field_71412_D, "legacy-skulls/skulls/5ca1ab1e.png").isFile());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

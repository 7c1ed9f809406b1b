// Scene of 004: a model reload (Forge's ModelBakeEvent), then frames drawing a player skull item whose owner has a skin; prints the skull sprite's face.
package standin.scene;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.init.Items;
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
            System.out.println("skull_char model after the bake: " + minecraft.models.getModel(new ModelResourceLocation("skull_char", "inventory")).getClass().getName());
            TextureAtlasSprite sprite = minecraft.func_147117_R().func_110572_b("minecraft:items/skull_char");
            System.out.println("sprite " + sprite.func_94215_i() + " at " + sprite.func_130010_a() + "," + sprite.func_110967_i());
            BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            for (int i = 0; i < 64; i++) {
                skin.setRGB(8 + i % 8, 8 + i / 8, 0xFF3366CC);
            }
            File file = new File(minecraft.field_71412_D, "skins/5ca1ab1e");
            file.getParentFile().mkdirs();
            ImageIO.write(skin, "png", file);
            String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + file.toURI() + "\"}}}";
            ItemStack stack = new ItemStack(Items.field_151144_bL, 1, 3);
            stack.tag = new NBTTagCompound().put("SkullOwner", new NBTTagCompound().put("Id", "0f0e0d0c-0000-4000-8000-000000000001").put("Name", "Skin")
                    .put("Properties", new NBTTagCompound().put("textures", new NBTTagCompound().put("Value", textures))));
            String last = "";
            for (int frame = 1; frame <= 40; frame++) {
                minecraft.itemRenderer.render(stack);
                Thread.sleep(25);
                int[] atlas = new int[64 * 64];
                minecraft.func_110434_K().func_110577_a(TextureMap.field_110575_b);
                GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, atlas);
                String now = String.format("sprite pixel (8,8) %08x", atlas[(sprite.func_110967_i() + 8) * 64 + sprite.func_130010_a() + 8]);
                if (!now.equals(last)) {
                    System.out.println("frame " + frame + ": " + now);
                    last = now;
                }
            }
            System.out.println("face cached on disk: " + new File(minecraft.field_71412_D, "legacy-skulls/skulls/5ca1ab1e.png").isFile());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

// Scene of 005: a model reload, then frames drawing a player skull item whose owner has a skin; prints the skull sprite's face.
package standin.scene;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_74087615;
import net.minecraft.unmapped.C_74688326;
import net.minecraft.unmapped.C_83717615;
import net.minecraft.unmapped.C_88708284;
import net.minecraft.unmapped.C_97448347;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class LegacySkulls implements Runnable {
    @Override
    public void run() {
        try {
            Minecraft minecraft = Minecraft.m_20213497();
            minecraft.models.m_94505059(minecraft.m_11332062());
            C_74688326 sprite = minecraft.m_62864302().m_09307214("minecraft:items/skull_char");
            System.out.println("sprite " + sprite.m_27627210() + " at " + sprite.x + "," + sprite.y);
            BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            for (int i = 0; i < 64; i++) {
                skin.setRGB(8 + i % 8, 8 + i / 8, 0xFF3366CC);
            }
            File file = new File(minecraft.f_25803373, "skins/5ca1ab1e");
            file.getParentFile().mkdirs();
            ImageIO.write(skin, "png", file);
            String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + file.toURI() + "\"}}}";
            C_88708284 stack = new C_88708284(C_97448347.f_53685217);
            stack.damage = 3;
            stack.nbt = new C_74087615().put("SkullOwner", new C_74087615().put("Id", "0f0e0d0c-0000-4000-8000-000000000001").put("Name", "Skin")
                    .put("Properties", new C_74087615().put("textures", new C_74087615().put("Value", textures))));
            String last = "";
            for (int frame = 1; frame <= 40; frame++) {
                minecraft.itemRenderer.render(stack);
                Thread.sleep(25);
                int[] atlas = new int[64 * 64];
                minecraft.m_65924382().m_69671809(C_83717615.f_81085627);
                GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, atlas);
                String now = String.format("sprite pixel (8,8) %08x", atlas[(sprite.y + 8) * 64 + sprite.x + 8]);
                if (!now.equals(last)) {
                    System.out.println("frame " + frame + ": " + now);
                    last = now;
                }
            }
            System.out.println("face cached on disk: " + new File(minecraft.f_25803373, "legacy-skulls/skulls/5ca1ab1e.png").isFile());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

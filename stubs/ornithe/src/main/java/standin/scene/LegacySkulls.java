// Scene of 005: a model reload, then frames drawing a player skull item whose owner has a skin; prints the sprite's face.
package standin.scene;

import java.awt.image.BufferedImage;
import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.*;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class LegacySkulls implements Runnable {
    @Override
    public void run() {
        try {
            Minecraft minecraft = Minecraft.m_20213497();
            minecraft.models.m_94505059(minecraft.m_11332062());
            BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
            skin.setRGB(8, 8, 0xFF3366CC);
            File file = new File(minecraft.f_25803373, "skins/5ca1ab1e");
            file.getParentFile().mkdirs();
            javax.imageio.ImageIO.write(skin, "png", file);
            C_88708284 stack = new C_88708284(C_97448347.f_53685217);
            stack.damage = 3;
            stack.nbt = new C_74087615().put("SkullOwner", new C_74087615().put("Id", "0f0e0d0c-0000-4000-8000-000000000001")
                    .put("Properties", new C_74087615().put("textures", new C_74087615().put("Value", file.toURI().toString()))));
            C_74688326 sprite = minecraft.m_62864302().m_09307214("minecraft:items/skull_char");
            int[] atlas = new int[64 * 64];
            for (int frame = 1; frame <= 6; frame++, Thread.sleep(200)) {
                minecraft.itemRenderer.render(stack);
                GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, atlas);
                System.out.printf("frame %d: face pixel %08x%n", frame, atlas[(sprite.y + 4) * 64 + sprite.x + 4]);
            }
            System.out.println("face on disk: " + new File(minecraft.f_25803373, "legacy-skulls/skulls/5ca1ab1e.png").isFile());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

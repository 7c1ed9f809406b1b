// Stand-in for Minecraft 1.8.9's block texture atlas (Ornithe names), only what the mods call; a real GL texture.
package net.minecraft.unmapped;

import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import standin.game.Game;

public class C_83717615 implements C_65241354 {
    public static final C_22168528 f_81085627 = new C_22168528("textures/atlas/blocks.png");
    /** The atlas is 64 pixels square: 16-pixel cells in rows of 4, missingno first. */
    private static final int SIZE = 64;
    /** Sprites whose image is read from another texture than their own name (the stand-in game's hook for mods). */
    public final Map<String, String> sources = new HashMap<>();
    public int f_38987210 = 4;
    private final Map<String, C_74688326> sprites = new HashMap<>();
    private int id;

    public C_74688326 m_09307214(String name) {
        C_74688326 sprite = sprites.get(name);
        return sprite != null ? sprite : sprites.get("missingno");
    }

    @Override
    public int glId() {
        return id;
    }

    /** Stitches missingno and the named sprites into a new GL texture, each with its mip levels. */
    public void load(Collection<String> names) {
        Game.gl();
        GL11.glDeleteTextures(id);
        id = GL11.glGenTextures();
        Minecraft.m_20213497().m_65924382().put(f_81085627, this);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, f_38987210);
        for (int level = 0; level <= f_38987210; level++) {
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level, GL11.GL_RGBA, SIZE >> level, SIZE >> level, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
        }
        sprites.clear();
        List<String> all = new ArrayList<>(names);
        all.add(0, "missingno");
        for (String name : all) {
            int cell = sprites.size();
            C_74688326 sprite = new C_74688326(name, cell % 4 * 16, cell / 4 * 16, 16, 16);
            sprites.put(name, sprite);
            int[][] levels = C_88095733.m_28907107(f_38987210, 16, new int[][]{image(sources.getOrDefault(name, name))});
            for (int level = 0; level < levels.length && levels[level] != null; level++) {
                GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, sprite.x >> level, sprite.y >> level, 16 >> level, 16 >> level, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, levels[level]);
            }
        }
    }

    /** The sprite's 16x16 image from assets/NS/textures/PATH.png, blank if missing. */
    private static int[] image(String name) {
        int[] pixels = new int[16 * 16];
        C_22168528 id = new C_22168528(name);
        try (InputStream in = Minecraft.m_20213497().m_11332062().m_47960211(new C_22168528(id.namespace + ":textures/" + id.path + ".png")).m_96038928()) {
            ImageIO.read(in).getRGB(0, 0, 16, 16, pixels, 0, 16);
        } catch (IOException e) {
            // no image (missingno): blank
        }
        return pixels;
    }
}

// Stand-in for Minecraft 1.8.9's block texture atlas (SRG names), only what the mods call; a real GL texture.
package net.minecraft.client.renderer.texture;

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
import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import standin.game.Game;

public class TextureMap implements ITextureObject {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    /** The atlas is 64 pixels square: 16-pixel cells in rows of 4, missingno first. */
    private static final int SIZE = 64;
    public int field_147636_j = 4;
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();
    private int id;

    public TextureAtlasSprite func_110572_b(String name) {
        TextureAtlasSprite sprite = sprites.get(name);
        return sprite != null ? sprite : sprites.get("missingno");
    }

    @Override
    public int func_110552_b() {
        return id;
    }

    /** Stitches missingno and the named sprites into a new GL texture, each with its mip levels. */
    public void load(Collection<String> names) {
        Game.gl();
        GL11.glDeleteTextures(id);
        id = GL11.glGenTextures();
        Minecraft.func_71410_x().func_110434_K().put(field_110575_b, this);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, field_147636_j);
        for (int level = 0; level <= field_147636_j; level++) {
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level, GL11.GL_RGBA, SIZE >> level, SIZE >> level, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer) null);
        }
        sprites.clear();
        List<String> all = new ArrayList<>(names);
        all.add(0, "missingno");
        for (String name : all) {
            int cell = sprites.size();
            TextureAtlasSprite sprite = new TextureAtlasSprite(name, cell % 4 * 16, cell / 4 * 16, 16, 16);
            sprites.put(name, sprite);
            int[][] levels = TextureUtil.func_147949_a(field_147636_j, 16, new int[][]{image(name)});
            for (int level = 0; level < levels.length && levels[level] != null; level++) {
                GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, sprite.func_130010_a() >> level, sprite.func_110967_i() >> level, 16 >> level, 16 >> level, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, levels[level]);
            }
        }
    }

    /** The sprite's 16x16 image from assets/DOMAIN/textures/PATH.png, blank if missing. */
    private static int[] image(String name) {
        int[] pixels = new int[16 * 16];
        ResourceLocation location = new ResourceLocation(name);
        try (InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation(location.func_110624_b() + ":textures/" + location.func_110623_a() + ".png")).func_110527_b()) {
            ImageIO.read(in).getRGB(0, 0, 16, 16, pixels, 0, 16);
        } catch (IOException e) {
            // no image (missingno): blank
        }
        return pixels;
    }
}

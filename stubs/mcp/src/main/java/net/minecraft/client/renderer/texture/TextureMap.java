// Stand-in for Minecraft 1.8.9's block texture atlas (SRG names): a real GL texture.
package net.minecraft.client.renderer.texture;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TextureMap implements ITextureObject {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    private int field_147636_j = 4;
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();
    private int id;

    public TextureAtlasSprite func_110572_b(String name) { return sprites.getOrDefault(name, sprites.get("missingno")); }
    @Override public int func_110552_b() { return id; }

    /** A new 64x64 atlas: missingno, then the sprites (blank without image), 16-pixel cells in rows of 4. */
    public void load(List<String> names) {
        id = standin.game.Game.atlas(field_147636_j);
        Minecraft.func_71410_x().func_110434_K().put(field_110575_b, this);
        sprites.clear();
        names.add(0, "missingno");
        for (String name : names) {
            // Places sprites in fixed 16-pixel cells without stitching or mip levels, unlike
            // Minecraft, whose stitcher sizes the atlas to fit its sprites.
            TextureAtlasSprite sprite = new TextureAtlasSprite(name, sprites.size() % 4 * 16, sprites.size() / 4 * 16, 16);
            sprites.put(name, sprite);
            ResourceLocation location = new ResourceLocation(name);
            int[] pixels = standin.game.Game.texture16(location.func_110624_b(), "textures/" + location.func_110623_a() + ".png");
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, sprite.func_130010_a(), sprite.func_110967_i(), 16, 16, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
        }
    }
}

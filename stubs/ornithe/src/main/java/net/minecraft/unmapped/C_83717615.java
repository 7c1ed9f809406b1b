// Stand-in for Minecraft 1.8.9's block texture atlas (Ornithe names): a real GL texture.
package net.minecraft.unmapped;

import java.util.*;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class C_83717615 implements C_65241354 {
    public static final C_22168528 f_81085627 = new C_22168528("textures/atlas/blocks.png");
    private int f_38987210 = 4;
    private final Map<String, C_74688326> sprites = new HashMap<>();
    private int id;

    public C_74688326 m_09307214(String name) { return sprites.getOrDefault(name, sprites.get("missingno")); }
    @Override public int glId() { return id; }

    /** A new 64x64 atlas: missingno, then the sprites (blank without image), 16-pixel cells in rows of 4. */
    public void load(List<String> names) {
        id = standin.game.Game.atlas(f_38987210);
        Minecraft.m_20213497().m_65924382().put(f_81085627, this);
        sprites.clear();
        names.add(0, "missingno");
        for (String name : names) {
            C_74688326 sprite = new C_74688326(name, sprites.size() % 4 * 16, sprites.size() / 4 * 16, 16, 16);
            sprites.put(name, sprite);
            C_22168528 file = completeResourceLocation(new C_22168528(name), 0);
            int[] pixels = standin.game.Game.texture16(file.namespace, file.path);
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, sprite.x, sprite.y, 16, 16, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
        }
    }

    /**
     * The texture file of a sprite, at mip level 0 (the stand-in reads no mip files): textures/<path>.png. 1.8.9's
     * TextureMap.completeResourceLocation; its Ornithe name is not known from the mods, so it has a plain name.
     */
    private C_22168528 completeResourceLocation(C_22168528 sprite, int mipLevel) {
        return new C_22168528(sprite.namespace + ":textures/" + sprite.path + ".png");
    }
}

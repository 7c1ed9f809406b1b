// Stand-in for Minecraft 1.8.9's TextureManager; never named by the mods, so a plain name.
package net.minecraft.unmapped;

import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final java.util.Map<C_22168528, C_65241354> textures = new java.util.HashMap<>();

    public void put(C_22168528 id, C_65241354 texture) { textures.put(id, texture); }
    public C_65241354 m_17123242(C_22168528 id) { return textures.get(id); }

    public void m_69671809(C_22168528 id) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.get(id).glId());
    }
}

// Stand-in for Minecraft 1.8.9's TextureManager (SRG names).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    private final java.util.Map<ResourceLocation, ITextureObject> textures = new java.util.HashMap<>();

    public void put(ResourceLocation location, ITextureObject texture) { textures.put(location, texture); }
    public ITextureObject func_110581_b(ResourceLocation location) { return textures.get(location); }

    public void func_110577_a(ResourceLocation location) {
        // An unregistered location throws here, while Minecraft loads it as a new texture.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.get(location).func_110552_b());
    }
}

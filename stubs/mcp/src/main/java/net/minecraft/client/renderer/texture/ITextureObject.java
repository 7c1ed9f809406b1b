// Stand-in for Minecraft 1.8.9's ITextureObject (SRG names).
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
    int func_110552_b();
}

// Stand-in for Minecraft 1.8.9's TextureUtil (SRG names): mip levels by 2x2 averages, made by the stand-in game.
package net.minecraft.client.renderer.texture;

public class TextureUtil {
    public static int[][] func_147949_a(int mipLevels, int width, int[][] data) {
        return standin.game.Game.mipLevels(mipLevels, width, data);
    }
}

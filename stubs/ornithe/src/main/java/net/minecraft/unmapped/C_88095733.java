// Stand-in for Minecraft 1.8.9's TextureUtil (Ornithe names): mip levels by 2x2 averages, made by the stand-in game.
package net.minecraft.unmapped;

public class C_88095733 {
    public static int[][] m_28907107(int mipLevels, int width, int[][] data) {
        return standin.game.Game.mipLevels(mipLevels, width, data);
    }
}

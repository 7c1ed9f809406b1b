// Stand-in for Minecraft 1.8.9's TextureUtil (Ornithe names): mip levels by 2x2 averages.
package net.minecraft.unmapped;

public class C_88095733 {
    public static int[][] m_28907107(int mipLevels, int width, int[][] data) {
        int[][] levels = new int[mipLevels + 1][];
        levels[0] = data[0];
        for (int level = 1, size = width / 2; level <= mipLevels && size > 0; level++, size /= 2) {
            int[] up = levels[level - 1], pixels = levels[level] = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                int at = i / size * 4 * size + i % size * 2;
                for (int shift = 0; shift < 32; shift += 8) {
                    pixels[i] |= ((up[at] >>> shift & 255) + (up[at + 1] >>> shift & 255) + (up[at + 2 * size] >>> shift & 255) + (up[at + 2 * size + 1] >>> shift & 255)) / 4 << shift;
                }
            }
        }
        return levels;
    }
}

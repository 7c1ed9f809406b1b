// Stand-in for Minecraft 1.8.9's TextureAtlasSprite (SRG names).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String name;
    private final int x, y, size;

    public TextureAtlasSprite(String name, int x, int y, int size) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public String func_94215_i() { return name; }
    /**
     * Width and height are both size here, while Minecraft's sprites keep them apart.
     */
    public int func_94211_a() { return size; }
    public int func_94216_b() { return size; }
    public int func_130010_a() { return x; }
    public int func_110967_i() { return y; }
}

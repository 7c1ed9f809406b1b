// Stand-in for Minecraft 1.8.9's TextureAtlasSprite (SRG names): name, size and origin in the atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String name;
    private final int x, y, width, height;

    public TextureAtlasSprite(String name, int x, int y, int width, int height) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String func_94215_i() {
        return name;
    }

    public int func_94211_a() {
        return width;
    }

    public int func_94216_b() {
        return height;
    }

    public int func_130010_a() {
        return x;
    }

    public int func_110967_i() {
        return y;
    }
}

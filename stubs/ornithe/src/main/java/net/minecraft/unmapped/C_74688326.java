// Stand-in for Minecraft 1.8.9's TextureAtlasSprite (Ornithe names): name, size and origin in the atlas.
package net.minecraft.unmapped;

public class C_74688326 {
    private final String name;
    private final int width, height;
    /** The origin, set when the sprite is placed in the atlas. */
    public int x, y;

    public C_74688326(String name, int width, int height) {
        this(name, 0, 0, width, height);
    }

    public C_74688326(String name, int x, int y, int width, int height) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String m_27627210() {
        return name;
    }

    public int m_84112139() {
        return width;
    }

    public int m_32165798() {
        return height;
    }

    public int m_13377709() {
        return x;
    }

    public int m_57418196() {
        return y;
    }
}

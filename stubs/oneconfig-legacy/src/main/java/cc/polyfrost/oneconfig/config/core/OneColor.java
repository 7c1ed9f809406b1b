// Stand-in for OneConfig's (legacy) OneColor, only what the mods call.
package cc.polyfrost.oneconfig.config.core;

public class OneColor {

    private final int r, g, b, a;

    public OneColor(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public int getRed() {
        return r;
    }

    public int getGreen() {
        return g;
    }

    public int getBlue() {
        return b;
    }

    public int getAlpha() {
        return a;
    }
}

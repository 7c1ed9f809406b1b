// Stand-in for OneConfig v1's PolyColor, only what the mods call.
package org.polyfrost.compose.render;

public class PolyColor {
    private final int argb;

    public PolyColor(int argb) {
        this.argb = argb;
    }

    public int getRed() {
        return argb >> 16 & 0xFF;
    }

    public int getGreen() {
        return argb >> 8 & 0xFF;
    }

    public int getBlue() {
        return argb & 0xFF;
    }
}

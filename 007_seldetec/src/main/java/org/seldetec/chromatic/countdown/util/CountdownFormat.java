/*
 * Turns a TNT's remaining fuse ticks into the label text and into a start-to-end fade color, using
 * the current settings.
 */
package org.seldetec.chromatic.countdown.util;

import java.awt.Color;

import org.seldetec.chromatic.countdown.config.TntCountdownConfig;

public class CountdownFormat {

    public static int nametagColor = 0;

    public static String text(float remainingTicks) {
        final var displayValue = switch (TntCountdownConfig.timeDisplayUnits) {
            // At 50 ms per tick, 80 ticks shows as 4000 milliseconds, and the default branch
            // divides by 20 to give 4 seconds.
            case 0 -> remainingTicks * 50;
            case 1 -> remainingTicks;
            default -> remainingTicks / 20;
        };

        return TntCountdownConfig.countdownTextFormat.replace(
                "%VALUE%", String.format("%." + TntCountdownConfig.decimalPrecision + "f", displayValue));
    }

    public static int color(float remainingTicks) {
        // Fades over the last 80 ticks: 100 ticks clamps to 0 (start color), 40 gives 0.5, and 0
        // gives 1 (end color).
        final float interpolationPercent = Math.clamp(1f - (remainingTicks / 80f), 0f, 1f);

        return new Color(
                lerp(interpolationPercent, TntCountdownConfig.startColor.getRed(), TntCountdownConfig.endColor.getRed()),
                lerp(interpolationPercent, TntCountdownConfig.startColor.getGreen(), TntCountdownConfig.endColor.getGreen()),
                lerp(interpolationPercent, TntCountdownConfig.startColor.getBlue(), TntCountdownConfig.endColor.getBlue())
        ).getRGB();
    }

    /**
     * Rounds to the nearest integer, so halfway between 0 and 255 (127.5) gives 128.
     */
    private static int lerp(float p, int a, int b) {
        return Math.round(a + (p * (b - a)));
    }

}

// Stand-in for OneConfig's (legacy) UResolution, only what the mods call: the game window in GUI units.
package cc.polyfrost.oneconfig.libs.universal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

public class UResolution {

    public static int getScaledWidth() {
        return res().func_78326_a();
    }

    public static int getScaledHeight() {
        return res().func_78328_b();
    }

    public static double getScaleFactor() {
        return res().func_78325_e();
    }

    private static ScaledResolution res() {
        return new ScaledResolution(Minecraft.func_71410_x());
    }
}

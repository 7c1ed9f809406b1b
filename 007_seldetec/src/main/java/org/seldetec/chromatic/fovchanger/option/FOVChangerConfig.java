/*
 * Holds the FOV changer's user settings as static fields that its mixins read on every frame.
 * Each factor is a percentage slider where 100 means vanilla; the getters give it as a float
 * where 1 means vanilla.
 */
package org.seldetec.chromatic.fovchanger.option;

import org.polyfrost.oneconfig.api.config.v1.Config;
import org.polyfrost.oneconfig.api.config.v1.annotations.Slider;
import org.polyfrost.oneconfig.api.config.v1.annotations.Switch;

/**
 * The static fields are the settings themselves. Constructing an instance passes the file name,
 * title and QOL category to Config, and FOVChangerMod does this once.
 */
public class FOVChangerConfig extends Config {

    @Switch(
            title = "Enabled",
            description = "Toggles the FOV changes below."
    )
    public static boolean enabled = true;

    /**
     * Each slider stops at 200, twice vanilla, and step 1 keeps values whole percents.
     */
    @Slider(
            title = "Flying",
            description = "How much flying widens the FOV, in percent of vanilla.",
            max = 200,
            step = 1
    )
    public static int flying = 100;

    @Slider(
            title = "Speed",
            description = "How much speed effects change the FOV, in percent of vanilla.",
            max = 200,
            step = 1
    )
    public static int speed = 100;

    @Slider(
            title = "Sprint",
            description = "How much sprinting widens the FOV, in percent of vanilla.",
            max = 200,
            step = 1
    )
    public static int sprint = 100;

    @Slider(
            title = "Aiming",
            description = "How much drawing a bow narrows the FOV, in percent of vanilla.",
            max = 200,
            step = 1
    )
    public static int aiming = 100;

    @Slider(
            title = "Submerged",
            description = "How much being under water narrows the FOV, in percent of vanilla.",
            max = 200,
            step = 1
    )
    public static int submerged = 100;

    /**
     * Config gets the file name, the display title and the category.
     */
    public FOVChangerConfig() {
        super("fovchanger.json", "FOVChanger", Category.QOL);
    }

    /**
     * Divides by 100f, so 150 gives 1.5f; integer division would give 150 / 100 = 1. The four
     * getters below work the same way.
     */
    public static float getFlying() {
        return flying / 100f;
    }

    public static float getSpeed() {
        return speed / 100f;
    }

    public static float getSprint() {
        return sprint / 100f;
    }

    public static float getAiming() {
        return aiming / 100f;
    }

    public static float getSubmerged() {
        return submerged / 100f;
    }

}

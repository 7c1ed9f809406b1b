/*
 * Holds every user setting as a public static field, which the render code and the mixins read
 * directly. The annotations describe how each setting is shown. There is a display mode, a
 * crosshair-hiding switch, two line widths shared by all axes, and a block of settings for each
 * axis. The single instance is built when the class initializes. Its constructor registers a HUD
 * mod entry backed by debugcrosshair.json and then calls initialize(), after the static defaults
 * above it are already in place.
 */
package org.seldetec.awruff.debugcrosshair.config;

import cc.polyfrost.oneconfig.config.Config;
import cc.polyfrost.oneconfig.config.annotations.Color;
import cc.polyfrost.oneconfig.config.annotations.Dropdown;
import cc.polyfrost.oneconfig.config.annotations.Slider;
import cc.polyfrost.oneconfig.config.annotations.Switch;
import cc.polyfrost.oneconfig.config.core.OneColor;
import cc.polyfrost.oneconfig.config.data.Mod;
import cc.polyfrost.oneconfig.config.data.ModType;

public class DebugCrosshairConfig extends Config {

    /**
     * Private, so the INSTANCE field at the end is the only instance, and initialize() runs once
     * per class load.
     */
    private DebugCrosshairConfig() {
        super(new Mod("DebugCrosshair", ModType.HUD), "debugcrosshair.json");
        initialize();
    }

    /**
     * Stored as the option index: 0 is Never, 1 is Overlay, 2 is Always. RenderUtils.canRender
     * shows the axes for 1 only under three game flags, always for 2, and never for 0 or any other
     * value.
     */
    @Dropdown(
            name = "Display Mode",
            options = {"Never", "Overlay", "Always"}
    )
    public static int displayMode = 1;

    /**
     * MixinGuiIngame consults this only when canRender is true, so in Never mode the normal
     * crosshair stays whatever this switch says.
     */
    @Switch(
            name = "Hide Crosshair",
            description = "Hides the normal crosshair when the debug cross is visible."
    )
    public static boolean hideCrosshair = true;

    /**
     * Float because it goes straight to glLineWidth for the colored pass; one width serves all
     * three axes.
     */
    @Slider(
            name = "Axis Width",
            subcategory = "Axes",
            min = 1, max = 10, step = 1
    )
    public static float axisWidth = 2;

    /**
     * Width of the first pass, which is drawn under the colored lines; by default it is wider than
     * axisWidth, 4 against 2.
     */
    @Slider(
            name = "Axis Outline Width",
            subcategory = "Axes",
            min = 1, max = 20, step = 1
    )
    public static float axisOutlineWidth = 4;


    @Switch(
            name = "Enabled",
            subcategory = "X Axis"
    )
    public static boolean xAxis = true;

    /**
     * The axis runs from the origin to this many units along its direction; the slider keeps it
     * between 1 and 50.
     */
    @Slider(
            name = "Length",
            subcategory = "X Axis",
            min = 1, max = 50, step = 1
    )
    public static int xAxisLength = 38;

    @Color(
            name = "Color",
            subcategory = "X Axis"
    )
    public static OneColor xAxisColor = new OneColor(255, 0, 0, 255);

    /**
     * Drawn only when xAxis is also on; the same pairing of switches holds for the Y and Z
     * outlines.
     */
    @Switch(
            name = "Outline",
            subcategory = "X Axis"
    )
    public static boolean xAxisOutline = false;

    @Color(
            name = "Outline Color",
            subcategory = "X Axis"
    )
    public static OneColor xAxisOutlineColor = new OneColor(0, 0, 0, 255);


    @Switch(
            name = "Enabled",
            subcategory = "Y Axis"
    )
    public static boolean yAxis = true;

    @Slider(
            name = "Length",
            subcategory = "Y Axis",
            min = 1, max = 50, step = 1
    )
    public static int yAxisLength = 38;

    @Color(
            name = "Color",
            subcategory = "Y Axis"
    )
    public static OneColor yAxisColor = new OneColor(0, 255, 0, 255);

    @Switch(
            name = "Outline",
            subcategory = "Y Axis"
    )
    public static boolean yAxisOutline = false;

    @Color(
            name = "Outline Color",
            subcategory = "Y Axis"
    )
    public static OneColor yAxisOutlineColor = new OneColor(0, 0, 0, 255);


    @Switch(
            name = "Enabled",
            subcategory = "Z Axis"
    )
    public static boolean zAxis = true;

    @Slider(
            name = "Length",
            subcategory = "Z Axis",
            min = 1, max = 50, step = 1
    )
    public static int zAxisLength = 38;

    @Color(
            name = "Color",
            subcategory = "Z Axis"
    )
    public static OneColor zAxisColor = new OneColor(0, 0, 255, 255);

    @Switch(
            name = "Outline",
            subcategory = "Z Axis"
    )
    public static boolean zAxisOutline = false;

    @Color(
            name = "Outline Color",
            subcategory = "Z Axis"
    )
    public static OneColor zAxisOutlineColor = new OneColor(0, 0, 0, 255);

    // Last, so that initialize() runs after the defaults above are set.
    public static final DebugCrosshairConfig INSTANCE = new DebugCrosshairConfig();
    
}

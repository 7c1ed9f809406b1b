/*
 * Renders one frame through the game renderer with the mod loaded, reads the tessellator's
 * recorded draws back as strings, and checks when the debug cross and the crosshair are drawn. It
 * checks this under each display mode, debug screen, reduced-debug and GUI-hidden combination. The
 * config values are static and shared by all tests, so each test starts from a fixed baseline.
 */
package org.seldetec.awruff.debugcrosshair;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import cc.polyfrost.oneconfig.config.core.OneColor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.forge.ForgeLoader;

import static org.seldetec.awruff.debugcrosshair.config.DebugCrosshairConfig.*;

class FrameTest {

    static final Minecraft MC = Minecraft.func_71410_x();

    @BeforeAll
    static void load() throws Exception {
        ForgeLoader.load();
    }

    /**
     * Baseline for every test: debug screen, both reduced-debug flags and GUI hidden off,
     * displayMode 2 and hideCrosshair on; values a test sets but this does not reset carry over to
     * later tests.
     */
    @BeforeEach
    void reset() {
        MC.field_71474_y.field_74330_P = MC.field_71474_y.field_178879_v = MC.field_71474_y.field_74319_N = false;
        MC.field_71439_g.reducedDebug = false;
        displayMode = 2;
        hideCrosshair = true;
    }

    /** Every draw of one frame: "mode width x,y,z,r,g,b,a ...". */
    static List<String> frame() {
        // The draw list is static on Tessellator, so it is cleared first or draws from earlier
        // frames would be counted too.
        Tessellator.draws.clear();
        MC.field_71460_t.func_181560_a(0.5F, 0);
        List<String> shown = new ArrayList<>();
        for (Tessellator.Draw d : Tessellator.draws) {
            StringBuilder s = new StringBuilder(d.mode + " " + d.lineWidth);
            for (double[] v : d.vertices) {
                s.append(' ');
                // Only the first seven values of each vertex are kept, as truncated ints: position
                // x,y,z then colour r,g,b,a.
                for (int i = 0; i < 7; i++) s.append(i > 0 ? "," : "").append((int) v[i]);
            }
            shown.add(s.toString());
        }
        return shown;
    }

    /**
     * Mode 1 is GL_LINES, so this keeps only the line draws, which is what the cross is made of.
     */
    static List<String> lines() {
        return frame().stream().filter(s -> s.startsWith("1 ")).toList();
    }

    @Test
    void alwaysModeDrawsOutlinesThenAxesPerSettings() {
        axisOutlineWidth = 7;
        axisWidth = 3;
        xAxisLength = 10;
        xAxisColor = new OneColor(1, 2, 3, 4);
        xAxisOutline = true;
        xAxisOutlineColor = new OneColor(9, 9, 9, 255);
        yAxis = false;
        yAxisOutline = true;
        zAxisLength = 30;
        zAxisColor = new OneColor(5, 6, 7, 8);
        zAxisOutline = false;
        // Only x gets an outline: y is off entirely and z's outline is off, so the width-7 draw
        // holds one segment to 10; the width-3 draw holds x to 10 and z to 30, in that order.
        assertEquals(List.of("1 7.0 0,0,0,9,9,9,255 10,0,0,9,9,9,255",
                "1 3.0 0,0,0,1,2,3,4 10,0,0,1,2,3,4 0,0,0,5,6,7,8 0,0,30,5,6,7,8"), lines());
    }

    @Test
    void crossShowsPerDisplayModeDebugScreenAndGui() {
        // {displayMode, debug screen, player's reduced debug, setting's reduced debug, GUI hidden, drawn}
        int[][] cases = {{1, 1, 0, 0, 0, 1}, {1, 0, 0, 0, 0, 0}, {1, 1, 1, 0, 0, 0}, {1, 1, 0, 1, 0, 0},
                {0, 0, 0, 0, 0, 0}, {3, 0, 0, 0, 0, 0}, {2, 0, 0, 0, 1, 0}, {1, 1, 0, 0, 1, 0}};
        for (int[] c : cases) {
            displayMode = c[0];
            MC.field_71474_y.field_74330_P = c[1] == 1;
            MC.field_71439_g.reducedDebug = c[2] == 1;
            MC.field_71474_y.field_178879_v = c[3] == 1;
            MC.field_71474_y.field_74319_N = c[4] == 1;
            // A shown cross yields two line draws, outlines then axes, hence c[5] * 2; the failure
            // message names the case.
            assertEquals(c[5] * 2, lines().size(), java.util.Arrays.toString(c));
        }
    }

    @Test
    void crosshairSkippedExactlyWhileCrossShowsAndHideOn() {
        // {displayMode, hide crosshair, GUI hidden, crosshair drawn}
        int[][] cases = {{2, 1, 0, 0}, {2, 0, 0, 1}, {0, 1, 0, 1}, {1, 1, 0, 1}, {0, 0, 1, 0}};
        for (int[] c : cases) {
            displayMode = c[0];
            hideCrosshair = c[1] == 1;
            MC.field_71474_y.field_74319_N = c[2] == 1;
            // Mode 7 draws are counted as the crosshair: it is skipped only in mode 2 with
            // hideCrosshair on, and with the GUI hidden nothing draws at all.
            assertEquals(c[3], frame().stream().filter(s -> s.startsWith("7 ")).count(), java.util.Arrays.toString(c));
        }
    }

    @Test
    void vanillaDebugCrossNeverDraws() {
        // Mode 0 with the debug screen open must produce no line draws, so the game's own debug
        // cross is suppressed as well.
        displayMode = 0;
        MC.field_71474_y.field_74330_P = true;
        assertEquals(List.of(), lines());
    }
}

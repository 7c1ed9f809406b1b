/*
 * Tests the TNT countdown tag and the persistence of its settings. Each drawn string is recorded
 * as "text#aarrggbb". The config lives in static fields shared by every test, so defaults() runs
 * after each test, and it is also called by hand where a test needs a known start. draw() renders
 * one entity with the given fuse and returns just the strings drawn for it.
 */
package org.seldetec.chromatic.countdown;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.unmapped.C_09140510;
import net.minecraft.unmapped.C_15314804;
import net.minecraft.unmapped.C_23014920;
import net.minecraft.unmapped.C_32232284;
import net.minecraft.unmapped.C_42232651;
import net.minecraft.unmapped.C_53593123;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.polyfrost.compose.render.PolyColor;
import org.seldetec.chromatic.countdown.config.TntCountdownConfig;
import standin.fabric.FabricLoader;

class TntCountdownTest {
    final C_23014920 text = new C_23014920();
    final C_32232284 dispatcher = new C_32232284(text);

    @BeforeAll
    static void load() throws Exception {
        // Loads the mods once, before any renderer is built.
        FabricLoader.load();
    }

    @AfterEach
    void defaults() {
        TntCountdownConfig.enabled = true;
        TntCountdownConfig.timeDisplayUnits = 2;
        TntCountdownConfig.countdownTextFormat = "%VALUE%";
        TntCountdownConfig.decimalPrecision = 2;
        TntCountdownConfig.startColor = new PolyColor(0xFF00FF00);
        TntCountdownConfig.endColor = new PolyColor(0xFFFF0000);
    }

    /**
     * Clears the record first, so the list returned holds only this entity's strings.
     */
    List<String> draw(int fuse) {
        text.drawn.clear();
        C_09140510 tnt = new C_09140510();
        tnt.f_25392235 = fuse;
        new C_15314804(dispatcher).m_23395283(tnt, 0, 0, 0, 0, 0);
        return List.copyOf(text.drawn);
    }

    @Test
    void settingsSavedAreReadOnNextStart() {
        defaults();
        // save() runs after the fields are changed, so it writes the changed values. Resetting
        // afterwards makes the reload in onInitializeClient the only way they can come back.
        TntCountdownConfig saved = new TntCountdownConfig();
        TntCountdownConfig.timeDisplayUnits = 1;
        TntCountdownConfig.countdownTextFormat = "T-%VALUE%";
        TntCountdownConfig.endColor = new PolyColor(0xFF0000FF);
        saved.save();
        defaults();
        try {
            new TntCountdownMod().onInitializeClient();
            assertEquals(1, TntCountdownConfig.timeDisplayUnits);
            assertEquals("T-%VALUE%", TntCountdownConfig.countdownTextFormat);
            assertEquals(255, TntCountdownConfig.endColor.getBlue());
            // The untouched precision keeps its default of 2.
            assertEquals(2, TntCountdownConfig.decimalPrecision);
        } finally {
            defaults();
            // Re-saves the defaults so the settings file does not carry test values into later
            // runs.
            saved.save();
        }
    }

    @Test
    void primedTntShowsCountdownTag() {
        // the see-through pass keeps its alpha, the opaque pass gets the fade colour
        assertEquals(List.of("4.00#2000ff00", "4.00#ff00ff00"), draw(80));
        // The fade is linear over the fuse: 40 of 80 ticks gives half of each channel, 255 / 2 ≈
        // 0x80 red and green.
        assertEquals(List.of("2.00#20808000", "2.00#ff808000"), draw(40));
        text.m_72964882("after", 0, 0, -1);
        // Text drawn after the tag with colour -1 stays white, so the tag's colour does not carry
        // over.
        assertEquals("after#ffffffff", text.drawn.get(2));
        TntCountdownConfig.timeDisplayUnits = 0;
        // Units 0 gives milliseconds (4000 for 80 ticks), 1 gives ticks, and 2 gives seconds (80 /
        // 20 = 4).
        assertEquals("4000.00#ff00ff00", draw(80).get(1));
        TntCountdownConfig.timeDisplayUnits = 1;
        TntCountdownConfig.countdownTextFormat = "%VALUE% ticks";
        assertEquals("80.00 ticks#ff00ff00", draw(80).get(1));
        // A fuse of 0 draws no tag.
        assertEquals(List.of(), draw(0));
        TntCountdownConfig.enabled = false;
        assertEquals(List.of(), draw(80));
    }

    @Test
    void otherEntitiesLabelsKeepTheirColour() {
        // A coloured tag is drawn first to check that its colour does not bleed into the labels
        // below.
        draw(80);
        text.drawn.clear();
        C_09140510 tnt = new C_09140510();
        tnt.f_25392235 = 40;
        TntCountdownConfig.enabled = false; // a named TNT's tag while the countdown is off
        // The labels are drawn from an instance initializer of an anonymous subclass, which
        // reaches m_28017159 directly.
        new C_53593123<C_42232651>(dispatcher) {
            {
                m_28017159(new C_42232651(), "Steve", 0, 0, 0, 64);
                m_28017159(tnt, "Named", 0, 0, 0, 64);
            }
        };
        assertEquals(List.of("Steve#20ffffff", "Steve#ffffffff", "Named#20ffffff", "Named#ffffffff"), text.drawn);
    }

    @Test
    void fadeHoldsStartColourAboveEightySecondsAndPrecisionSetsDecimals() {
        TntCountdownConfig.decimalPrecision = 0;
        // 160 ticks stays at the start colour, and precision 0 drops the decimal point.
        assertEquals("8#ff00ff00", draw(160).get(1));
        // 1 tick is 1/80 of the fade: red 255 × 79/80 ≈ 252 (0xfc), green 255 / 80 ≈ 3.
        assertEquals("0#fffc0300", draw(1).get(1));
    }
}

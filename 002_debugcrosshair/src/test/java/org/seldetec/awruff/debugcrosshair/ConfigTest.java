package org.seldetec.awruff.debugcrosshair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import cc.polyfrost.oneconfig.config.core.OneColor;
import cc.polyfrost.oneconfig.config.data.ModType;
import org.junit.jupiter.api.Test;
import org.seldetec.awruff.debugcrosshair.config.DebugCrosshairConfig;
import standin.forge.ForgeLoader;
import standin.game.Game;

// Its own JVM (reuseForks false): the mod starts here with the file a former run saved.
class ConfigTest {

    @Test
    void savedSettingsReadBackOnStart() throws Exception {
        Path file = Game.dir().resolve("config/debugcrosshair.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"displayMode\": 2, \"xAxisColor\": {\"r\": 1, \"g\": 2, \"b\": 3, \"a\": 4}}");
        // built by the loader (its jar has Mixin's tweaker and ForceLoadAsMod), its init registered the page
        assertTrue(ForgeLoader.load().stream().anyMatch(mod -> mod instanceof DebugCrosshair));
        assertEquals(List.of("DebugCrosshair", ModType.HUD), List.of(DebugCrosshairConfig.INSTANCE.mod.name, DebugCrosshairConfig.INSTANCE.mod.modType));
        assertEquals(2, DebugCrosshairConfig.displayMode);
        OneColor c = DebugCrosshairConfig.xAxisColor;
        assertEquals(List.of(1, 2, 3, 4), List.of(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha()));
        // an option the file lacked keeps its default and is written back
        assertEquals(4, DebugCrosshairConfig.axisOutlineWidth);
        assertTrue(Files.readString(file).contains("\"axisOutlineWidth\": 4.0"));
    }
}

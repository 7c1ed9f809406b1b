/*
 * Registers the mod with Forge under the constants below. At initialization it reaches the config
 * singleton and calls preload on it, so the settings object exists before the first frame is
 * drawn.
 */
package org.seldetec.awruff.debugcrosshair;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.seldetec.awruff.debugcrosshair.config.DebugCrosshairConfig;

@Mod(modid = DebugCrosshair.ID, name = DebugCrosshair.NAME, version = DebugCrosshair.VERSION)
public class DebugCrosshair {

    public static final String ID = "debugcrosshair";
    public static final String NAME = "DebugCrosshair";
    public static final String VERSION = "1.0.0";

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        DebugCrosshairConfig.INSTANCE.preload();
    }
}

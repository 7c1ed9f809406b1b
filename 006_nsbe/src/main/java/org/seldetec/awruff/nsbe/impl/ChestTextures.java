package org.seldetec.awruff.nsbe.impl;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.unmapped.C_22168528;

/**
 * Textures of the chest block models.
 */
public final class ChestTextures {
    /** Chest sprite -> the texture it reads instead. */
    private static final Map<String, String> SOURCES = new HashMap<>();

    /**
     * The block models cannot choose at draw time as the vanilla chest renderer does, so at each
     * reload the chest and trapped chest sprites read the Christmas chest from 24 to 26 December.
     */
    public static void refresh() {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        boolean christmas = today.get(Calendar.MONTH) == Calendar.DECEMBER && day >= 24 && day <= 26;

        for (String sprite : new String[]{"normal", "normal_double", "trapped", "trapped_double"}) {
            String christmasSprite = "minecraft:entity/chest/christmas" + (sprite.endsWith("_double") ? "_double" : "");
            if (christmas) {
                SOURCES.put("minecraft:entity/chest/" + sprite, christmasSprite);
            } else {
                SOURCES.remove("minecraft:entity/chest/" + sprite);
            }
        }
    }

    /** The sprite whose texture the atlas reads for this one: itself, or the Christmas chest. */
    public static C_22168528 source(C_22168528 sprite) {
        String source = SOURCES.get(sprite.toString());
        return source == null ? sprite : new C_22168528(source);
    }
}

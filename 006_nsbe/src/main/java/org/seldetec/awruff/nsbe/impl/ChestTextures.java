package org.seldetec.awruff.nsbe.impl;

import java.util.Calendar;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * Textures of the chest block models.
 */
public final class ChestTextures {
    /**
     * The block models cannot choose at draw time as the vanilla chest renderer does, so at each
     * reload the chest and trapped chest sprites read the Christmas chest from 24 to 26 December.
     */
    public static void refresh() {
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);
        boolean christmas = today.get(Calendar.MONTH) == Calendar.DECEMBER && day >= 24 && day <= 26;
        Map<String, String> sources = Minecraft.m_20213497().m_62864302().sources;

        for (String sprite : new String[]{"normal", "normal_double", "trapped", "trapped_double"}) {
            String christmasSprite = "minecraft:entity/chest/christmas" + (sprite.endsWith("_double") ? "_double" : "");
            if (christmas) {
                sources.put("minecraft:entity/chest/" + sprite, christmasSprite);
            } else {
                sources.remove("minecraft:entity/chest/" + sprite);
            }
        }
    }
}

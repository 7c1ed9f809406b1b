package org.seldetec.awruff.nsbe.impl;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_22460678;
import net.minecraft.unmapped.C_40735137;
import net.minecraft.unmapped.C_44755940;
import net.minecraft.unmapped.C_51369719;
import net.minecraft.unmapped.C_72410450;
import net.minecraft.unmapped.C_85546361;
import net.minecraft.unmapped.C_92307791;
import net.minecraft.unmapped.C_95231345;

/**
 * Determines whether a block entity still needs its block entity renderer.
 */
public class BlockEntityRenderers {
    /**
     * Returns true if the block entity renderer is needed for the block entity.
     *
     * @param blockEntity the block entity to evaluate
     * @return true when the renderer is needed
     */
    public static boolean needsRenderer(C_40735137 blockEntity) {
        // Chests and ender chests only need the renderer while open or animating; closed ones in a
        // world are drawn from the block model alone, those drawn elsewhere (items) have none.
        if (blockEntity instanceof C_51369719 || blockEntity instanceof C_85546361) {
            return blockEntity.m_37972101() == null || ChestAnimation.isOpen(blockEntity);
        } else if (blockEntity instanceof C_44755940) {
            // Only skulls whose type id is 3 keep the renderer; every other skull type returns
            // false.
            return ((C_44755940) blockEntity).m_32489636() == 3;
        } else if (blockEntity instanceof C_22460678) {
            return hasText((C_22460678) blockEntity) || isEditingSign();
        } else if (blockEntity instanceof C_92307791) {
            // The renderer is kept only while the returned collection is non-empty.
            return !((C_92307791) blockEntity).m_29810143().isEmpty();
        } else {
            // Any other block entity keeps its renderer.
            return true;
        }
    }

    /** Whether the sign edit screen is open; it draws the sign it edits, blank at first. */
    public static boolean isEditingSign() {
        return Minecraft.m_20213497().f_70816363 instanceof C_72410450;
    }

    private static boolean hasText(C_22460678 sign) {
        // Null lines are skipped, so a sign with only null or empty lines has no text.
        for (C_95231345 line : sign.f_27758266) {
            if (line != null && !line.m_30058393().isEmpty()) {
                return true;
            }
        }

        return false;
    }
}

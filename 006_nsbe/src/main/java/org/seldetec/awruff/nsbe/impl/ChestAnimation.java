package org.seldetec.awruff.nsbe.impl;

import net.minecraft.unmapped.C_40735137;
import net.minecraft.unmapped.C_51369719;
import net.minecraft.unmapped.C_85546361;

/**
 * Checks chest and ender chest animation state.
 */
public class ChestAnimation {
    /**
     * Returns true while a chest is open or animating.
     *
     * @param blockEntity the block entity to evaluate
     * @return true if the chest should be rendered
     */
    public static boolean isOpen(C_40735137 blockEntity) {
        if (blockEntity instanceof C_51369719) {
            return isChestOpen((C_51369719) blockEntity);
        } else if (blockEntity instanceof C_85546361) {
            C_85546361 ec = (C_85546361) blockEntity;

            // Ender chests are checked only on their own fields and have no linked halves.
            return isOpen(ec.f_22238538, ec.f_50473126, ec.f_00240958);
        } else {
            return false;
        }
    }

    private static boolean isChestOpen(C_51369719 chest) {
        // Counts as open if this chest or any of the four linked chest fields is open, so paired
        // halves render together; null links are skipped.
        return isHalfOpen(chest) || isHalfOpen(chest.f_51108160) || isHalfOpen(chest.f_39924096) || isHalfOpen(chest.f_70017841) || isHalfOpen(chest.f_76573272);
    }

    private static boolean isHalfOpen(C_51369719 chest) {
        return chest != null && isOpen(chest.f_30164962, chest.f_82155738, chest.f_47196123);
    }

    private static boolean isOpen(float animationProgress, float lastAnimationProgress, int viewerCount) {
        // The closing animation keeps the renderer until both progress values are back at 0.
        return viewerCount > 0 || animationProgress > 0.0F || lastAnimationProgress > 0.0F;
    }
}

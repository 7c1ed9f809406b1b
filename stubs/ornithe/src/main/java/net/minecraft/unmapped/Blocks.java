// Stand-in for Minecraft 1.8.9's block registry; the mods never name it, so it has a plain name.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public final class Blocks {
    public static final C_63351054 ROTATION = C_63351054.m_98538671("rotation", 0, 15);
    public static final C_69512333 FACING = new C_69512333(C_69512333.HORIZONTAL);
    /**
     * ALL holds only these ten blocks, in declaration order; the game registers many more, each
     * with a numeric id as well.
     */
    public static final List<C_81592558> ALL = new ArrayList<>();

    public static final C_81592558 AIR = add("air", new C_73452336(new C_89604096()));
    public static final C_57247398 CHEST = add("chest", new C_57247398());
    public static final C_57247398 TRAPPED_CHEST = add("trapped_chest", new C_57247398());
    public static final C_63498166 ENDER_CHEST = add("ender_chest", new C_63498166());
    public static final C_06226047 STANDING_SIGN = add("standing_sign", new C_06226047.Standing());
    public static final C_06226047 WALL_SIGN = add("wall_sign", new C_06226047.Wall());
    public static final C_55673389 STANDING_BANNER = add("standing_banner", new C_55673389.Standing());
    public static final C_55673389 WALL_BANNER = add("wall_banner", new C_55673389.Wall());
    public static final C_42812253 SKULL = add("skull", new C_42812253());
    public static final C_81592558 BEACON = add("beacon", new C_81592558(new C_89604096()));

    private Blocks() {
    }

    private static <B extends C_81592558> B add(String name, B block) {
        block.id = "minecraft:" + name;
        ALL.add(block);
        return block;
    }
}

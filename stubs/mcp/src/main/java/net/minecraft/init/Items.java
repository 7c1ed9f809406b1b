// Stand-in for Minecraft 1.8.9's Items (SRG names), only what the mods call.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151144_bL = new Item();
}

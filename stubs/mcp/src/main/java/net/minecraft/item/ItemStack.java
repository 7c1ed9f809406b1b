// Stand-in for Minecraft 1.8.9's ItemStack (SRG names), only what the mods call.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    private final Item item;
    private final int damage;
    public NBTTagCompound tag;

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.damage = damage;
    }

    public Item func_77973_b() { return item; }
    public int func_77960_j() { return damage; }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
}

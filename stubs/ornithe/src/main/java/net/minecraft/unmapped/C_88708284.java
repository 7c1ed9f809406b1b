// Stand-in for Minecraft 1.8.9's ItemStack (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_88708284 {
    private final Item item;
    /** The damage (skull type) and the tag, set by the stand-in game. */
    public int damage;
    public C_74087615 nbt;

    public C_88708284(Item item) {
        this.item = item;
    }

    public Item m_23235460() {
        return item;
    }

    public int m_21098843() {
        return damage;
    }

    public boolean m_85981349() {
        return nbt != null;
    }

    public C_74087615 m_26390291() {
        return nbt;
    }
}

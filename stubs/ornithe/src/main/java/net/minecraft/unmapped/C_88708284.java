// Stand-in for Minecraft 1.8.9's ItemStack (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_88708284 {
    private final Item item;

    public C_88708284(Item item) {
        this.item = item;
    }

    public Item m_23235460() {
        return item;
    }
}

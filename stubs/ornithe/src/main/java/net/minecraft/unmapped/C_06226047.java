// Stand-in for Minecraft 1.8.9's sign block (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_06226047 extends C_73452336 {
    C_06226047() {
        super(new C_89604096());
    }

    /** A standing sign, turned in 16 steps. */
    public static class Standing extends C_06226047 {
        @Override
        protected C_06229646 m_74806612() {
            return new C_06229646(this, Blocks.ROTATION);
        }
    }

    /** A sign on a wall, facing away from it. */
    public static class Wall extends C_06226047 {
        @Override
        protected C_06229646 m_74806612() {
            return new C_06229646(this, Blocks.FACING);
        }
    }
}

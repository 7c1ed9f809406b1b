// Stand-in for Minecraft 1.8.9's banner block (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_55673389 extends C_73452336 {
    C_55673389() {
        super(new C_89604096());
    }

    /** A standing banner, turned in 16 steps. */
    public static class Standing extends C_55673389 {
        @Override
        protected C_06229646 m_74806612() {
            return new C_06229646(this, Blocks.ROTATION);
        }
    }

    /** A banner on a wall, facing away from it. */
    public static class Wall extends C_55673389 {
        @Override
        protected C_06229646 m_74806612() {
            return new C_06229646(this, Blocks.FACING);
        }
    }
}

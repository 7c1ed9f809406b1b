// Stand-in for Minecraft 1.8.9's skull block (Ornithe names), only what the mods call; skulls stand on a floor or hang on a wall.
package net.minecraft.unmapped;

public class C_42812253 extends C_73452336 {
    public static final C_69512333 f_90034406 = new C_69512333(C_28786548.f_59813843, C_28786548.NORTH, C_28786548.SOUTH, C_28786548.WEST, C_28786548.EAST);
    public static final C_48336468 f_52785636 = new C_48336468("nodrop");

    public C_42812253() {
        super(new C_89604096());
        setDefaultState(baseState().m_58033855(f_90034406, C_28786548.NORTH).m_58033855(f_52785636, false));
    }

    @Override
    protected C_06229646 m_74806612() {
        return new C_06229646(this, f_90034406, f_52785636);
    }
}

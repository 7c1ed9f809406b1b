// Stand-in for Minecraft 1.8.9's ender chest block (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_63498166 extends C_73452336 {
    public static final C_69512333 FACING = new C_69512333(C_69512333.HORIZONTAL);

    public C_63498166() {
        super(new C_89604096());
        setDefaultState(baseState().m_58033855(FACING, C_28786548.NORTH));
    }

    @Override
    protected C_06229646 m_74806612() {
        return new C_06229646(this, FACING);
    }

    @Override
    public int m_43136364() {
        return 2;
    }
}

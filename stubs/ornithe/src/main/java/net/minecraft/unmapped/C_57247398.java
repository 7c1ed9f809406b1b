// Stand-in for Minecraft 1.8.9's chest block (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_57247398 extends C_73452336 {
    public static final C_69512333 f_87334680 = new C_69512333(C_69512333.HORIZONTAL);

    public C_57247398() {
        super(new C_89604096());
        setDefaultState(baseState().m_58033855(f_87334680, C_28786548.NORTH));
    }

    @Override
    protected C_06229646 m_74806612() {
        return new C_06229646(this, f_87334680);
    }

    @Override
    public int m_43136364() {
        return 2;
    }
}

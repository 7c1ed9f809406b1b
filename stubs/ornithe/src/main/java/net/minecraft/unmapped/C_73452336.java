// Stand-in for Minecraft 1.8.9's block with a block entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_73452336 extends C_81592558 {
    public C_73452336(C_89604096 material) {
        super(material);
    }

    @Override
    public int m_43136364() {
        return -1;
    }
}

// Stand-in for Minecraft 1.8.9's client player base (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_23527099 extends C_42232651 {
    public final PlayerAbilities f_77844715 = new PlayerAbilities();
    // Vanilla's sprint modifier multiplies this by 1.3.
    public final AttributeInstance movementSpeed = new AttributeInstance(0.10000000149011612D);
    public boolean sprinting;
    public C_88708284 itemInUse;
    public int itemInUseDuration;

    public AttributeInstance m_62786131(Attribute attribute) {
        return attribute == C_82850287.f_78205111 ? movementSpeed : null;
    }

    public boolean m_27780286() {
        return sprinting;
    }

    public boolean m_14571956() {
        return itemInUse != null;
    }

    public C_88708284 m_60923905() {
        return itemInUse;
    }

    public int m_42839784() {
        return itemInUseDuration;
    }

    // The FOV modifier from flight, movement speed and bow draw.
    public float m_92598320() {
        float f = 1.0F;
        if (f_77844715.f_86452611) f *= 1.1F;
        f = (float) (f * ((m_62786131(C_82850287.f_78205111).m_00130811() / f_77844715.m_91400950() + 1.0D) / 2.0D));
        if (f_77844715.m_91400950() == 0.0F || Float.isNaN(f) || Float.isInfinite(f)) f = 1.0F;
        if (m_14571956() && m_60923905().m_23235460() == C_97448347.f_09748618) {
            float draw = m_42839784() / 20.0F;
            f *= 1.0F - (draw > 1.0F ? 1.0F : draw * draw) * 0.15F;
        }
        return f;
    }
}

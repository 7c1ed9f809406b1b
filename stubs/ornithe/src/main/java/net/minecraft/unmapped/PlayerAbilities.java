// Stand-in for Minecraft 1.8.9's player abilities; the mods never name this class, so it has a plain name.
package net.minecraft.unmapped;

public class PlayerAbilities {
    public boolean f_86452611;
    public float walkSpeed = 0.1F;

    public float m_91400950() {
        return walkSpeed;
    }
}

// Stand-in for Minecraft 1.8.9's sign model (Ornithe names), only what the mods call; it counts its draws.
package net.minecraft.unmapped;

public class C_51270454 {
    public int drawn;

    /** Draws the board and the stick. */
    public void m_13515472() {
        drawn++;
    }
}

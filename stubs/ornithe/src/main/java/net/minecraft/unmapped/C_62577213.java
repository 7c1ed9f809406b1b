// Stand-in for Minecraft 1.8.9's block entity renderer (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public abstract class C_62577213<T extends C_40735137> {
    public abstract void render(T blockEntity, double x, double y, double z, float tickDelta, int miningProgress);

    /** Drawn from the world's global list (beyond its chunk, e.g. beacon beams). */
    public boolean m_83847892() {
        return false;
    }
}

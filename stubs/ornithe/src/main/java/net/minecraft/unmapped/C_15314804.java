// Stand-in for Minecraft 1.8.9's primed TNT renderer (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_15314804 extends C_53593123<C_09140510> {
    public C_15314804(C_32232284 dispatcher) {
        super(dispatcher);
    }

    // Vanilla draws the flashing TNT block first, then the base renderer's part.
    public void m_23395283(C_09140510 entity, double x, double y, double z, float yaw, float tickDelta) {
        super.m_58971924(entity, x, y, z, yaw, tickDelta);
    }
}

// Stand-in for Minecraft 1.8.9's entity renderer base (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public abstract class C_53593123<T extends C_42232651> {
    protected final C_32232284 dispatcher;

    protected C_53593123(C_32232284 dispatcher) {
        this.dispatcher = dispatcher;
    }

    // Vanilla draws the custom name tag here; the stand-in entities have none.
    public void m_58971924(T entity, double x, double y, double z, float yaw, float tickDelta) {
    }

    // The label above an entity: a faint see-through pass, then the opaque pass.
    protected void m_28017159(T entity, String text, double x, double y, double z, int maxDistance) {
        C_23014920 textRenderer = dispatcher.textRenderer;
        textRenderer.m_72964882(text, 0, 0, 553648127);
        textRenderer.m_72964882(text, 0, 0, -1);
    }
}

// Stand-in for Minecraft 1.8.9's entity render dispatcher (Ornithe names): hands its text renderer to entity renderers.
package net.minecraft.unmapped;

public class C_32232284 {
    public final C_23014920 textRenderer;

    public C_32232284(C_23014920 textRenderer) {
        this.textRenderer = textRenderer;
    }
}

// Stand-in for Minecraft 1.8.9's RenderPlayer (MCP/SRG names), only what the mods call.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;

public class RenderPlayer extends RendererLivingEntity<AbstractClientPlayer> {

    public RenderPlayer(RenderManager manager) {
        super(manager, new ModelPlayer(), 0.5F);
    }

    /** First-person right arm: pose set up (not sneaking), then the arm drawn. */
    public void func_177138_b(AbstractClientPlayer player) {
        ModelPlayer model = (ModelPlayer) func_177087_b();
        model.field_78117_n = false;
        model.renderArm("right");
    }

    /** First-person left arm, the same way. */
    public void func_177139_c(AbstractClientPlayer player) {
        ModelPlayer model = (ModelPlayer) func_177087_b();
        model.field_78117_n = false;
        model.renderArm("left");
    }
}

// Stand-in for Minecraft 1.8.9's RendererLivingEntity (MCP/SRG names), only what the mods call.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLivingBase;

public abstract class RendererLivingEntity<T extends EntityLivingBase> {

    protected ModelBase field_77045_g;

    public RendererLivingEntity(RenderManager manager, ModelBase model, float shadowSize) {
        field_77045_g = model;
    }

    public ModelBase func_177087_b() {
        return field_77045_g;
    }

    /** doRender: the model takes the entity's riding pose for this and later draws. */
    public void func_76986_a(T entity, double x, double y, double z, float yaw, float partialTicks) {
        field_77045_g.field_78093_q = entity.func_70115_ae();
    }
}

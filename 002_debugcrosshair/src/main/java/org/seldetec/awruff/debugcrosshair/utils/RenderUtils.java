/*
 * Decides whether the axes should show and draws them in the middle of the screen, turned by the
 * view entity's interpolated rotations. canRender is shared between the axis drawing and the
 * crosshair-hiding mixin. renderDirections sets up a transform and issues one GL_LINES batch for
 * the enabled outlines at the outline width. It then issues a second batch for the enabled axes at
 * the axis width, each batch built from drawLine pairs, and finally undoes its state changes.
 */
package org.seldetec.awruff.debugcrosshair.utils;

import cc.polyfrost.oneconfig.config.core.OneColor;
import cc.polyfrost.oneconfig.libs.universal.UResolution;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;

import org.seldetec.awruff.debugcrosshair.config.DebugCrosshairConfig;
import org.lwjgl.opengl.GL11;

public class RenderUtils {

    /**
     * Mode 1 needs the first game flag on and the other two off; mode 2 always shows; 0 and any
     * unknown index hide the axes.
     */
    public static boolean canRender(Minecraft mc) {
        switch (DebugCrosshairConfig.displayMode) {
            case 1:
                return mc.field_71474_y.field_74330_P &&
                        !mc.field_71439_g.func_175140_cp() &&
                        !mc.field_71474_y.field_178879_v;
            case 2:
                return true;
            default:
                return false;
        }
    }

    public static void renderDirections(float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();

        // Checked before canRender, so when this flag is set nothing is drawn in any mode.
        if (mc.field_71474_y.field_74319_N) return;
        if (!canRender(mc)) return;

        GlStateManager.func_179094_E();
        // Moves the origin to the centre of the scaled screen; for example, 854 by 480 scaled
        // gives 427, 240.
        GlStateManager.func_179109_b(
                UResolution.getScaledWidth() / 2,
                UResolution.getScaledHeight() / 2,
                0);

        Entity entity = mc.func_175606_aa();

        // Each rotation interpolates between the entity's previous and current value; for example,
        // previous 10, current 20 and partialTicks 0.25 give 12.5.
        GlStateManager.func_179114_b(
                entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks,
                -1, 0, 0);
        GlStateManager.func_179114_b(
                entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks,
                0, 1, 0);

        // Flips all three axes before any line vertex is added.
        GlStateManager.func_179152_a(-1, -1, -1);

        double mcScale = UResolution.getScaleFactor();
        // Divides by the GUI scale factor, so at factor 2 a length of 38 covers 19 scaled units.
        GlStateManager.func_179139_a(1 / mcScale, 1 / mcScale, 1 / mcScale);

        GlStateManager.func_179090_x();
        GlStateManager.func_179132_a(false);

        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldRenderer = tessellator.func_178180_c();
        // GL_LINES: each vertex pair is one segment, as drawLine emits.
        worldRenderer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
        // The outline batch goes first, so the colored lines of the second batch are drawn over
        // it.
        GL11.glLineWidth(DebugCrosshairConfig.axisOutlineWidth);

        if (DebugCrosshairConfig.xAxis && DebugCrosshairConfig.xAxisOutline)
            drawLine(worldRenderer, DebugCrosshairConfig.xAxisLength, DebugCrosshairConfig.xAxisOutlineColor, 1, 0, 0);
        if (DebugCrosshairConfig.yAxis && DebugCrosshairConfig.yAxisOutline)
            drawLine(worldRenderer, DebugCrosshairConfig.yAxisLength, DebugCrosshairConfig.yAxisOutlineColor, 0, 1, 0);
        if (DebugCrosshairConfig.zAxis && DebugCrosshairConfig.zAxisOutline)
            drawLine(worldRenderer, DebugCrosshairConfig.zAxisLength, DebugCrosshairConfig.zAxisOutlineColor, 0, 0, 1);

        // Finishes the outline batch before the width changes and the second batch starts on the
        // same buffer.
        tessellator.func_78381_a();
        worldRenderer.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
        GL11.glLineWidth(DebugCrosshairConfig.axisWidth);

        if (DebugCrosshairConfig.xAxis) drawLine(worldRenderer, DebugCrosshairConfig.xAxisLength, DebugCrosshairConfig.xAxisColor, 1, 0, 0);
        if (DebugCrosshairConfig.yAxis) drawLine(worldRenderer, DebugCrosshairConfig.yAxisLength, DebugCrosshairConfig.yAxisColor, 0, 1, 0);
        if (DebugCrosshairConfig.zAxis) drawLine(worldRenderer, DebugCrosshairConfig.zAxisLength, DebugCrosshairConfig.zAxisColor, 0, 0, 1);

        tessellator.func_78381_a();

        // Resets the line width to 1 rather than to its value before this method, then reverses
        // the earlier setup calls in the opposite order.
        GL11.glLineWidth(1);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179098_w();
        GlStateManager.func_179121_F();
    }

    /**
     * Adds two vertices in the same color: the origin, and length times the first three entries of
     * position. For example, length 38 with 0, 1, 0 gives 0, 38, 0. Fewer than three entries
     * throws ArrayIndexOutOfBoundsException.
     */
    private static void drawLine(WorldRenderer worldRenderer, double length, OneColor color, int... position) {
        worldRenderer.func_181662_b(0, 0, 0).func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).func_181675_d();
        worldRenderer.func_181662_b(
                        length * position[0],
                        length * position[1],
                        length * position[2]
                )
                .func_181669_b(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha())
                .func_181675_d();
    }
}

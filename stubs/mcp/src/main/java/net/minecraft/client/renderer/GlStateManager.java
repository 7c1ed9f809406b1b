// Stand-in for Minecraft 1.8.9's GlStateManager (MCP/SRG names), only what the mods call, on real GL.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/**
 * Calls GL every time, unlike Minecraft, which caches texture and depth-mask state and skips
 * unchanged calls.
 */
public class GlStateManager {

    public static void func_179094_E() {
        GL11.glPushMatrix();
    }

    public static void func_179121_F() {
        GL11.glPopMatrix();
    }

    public static void func_179109_b(float x, float y, float z) {
        GL11.glTranslatef(x, y, z);
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
        GL11.glRotatef(angle, x, y, z);
    }

    public static void func_179152_a(float x, float y, float z) {
        GL11.glScalef(x, y, z);
    }

    public static void func_179139_a(double x, double y, double z) {
        GL11.glScaled(x, y, z);
    }

    public static void func_179090_x() {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179098_w() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void func_179132_a(boolean depthMask) {
        GL11.glDepthMask(depthMask);
    }
}

// Stand-in for Minecraft 1.8.9's RenderItem (Ornithe names): draws an item's inventory model as one quad of its sprite.
package net.minecraft.unmapped;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

public class C_84615110 {
    /** Draws the stack in the GUI with its item model (the stand-in game knows the skull items). */
    public void render(C_88708284 stack) {
        m_86893883(stack, Minecraft.m_20213497().models.items.get(C_04107818.SKULLS[stack.m_21098843()]));
    }

    public void m_86893883(C_88708284 stack, C_41102159 model) {
        C_74688326 sprite = model == null ? null : model.m_65873915();
        if (sprite == null) {
            return;
        }
        Minecraft.m_20213497().m_65924382().m_69671809(C_83717615.f_81085627);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        for (int corner = 0; corner < 4; corner++) {
            int right = corner / 2, down = (corner + 1) / 2 % 2;
            GL11.glTexCoord2f((sprite.x + right * 16) / 64F, (sprite.y + down * 16) / 64F);
            GL11.glVertex2f(right, down);
        }
        GL11.glEnd();
    }
}

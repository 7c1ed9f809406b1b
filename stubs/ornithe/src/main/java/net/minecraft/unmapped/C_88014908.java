// Stand-in for Minecraft 1.8.9's client play network handler (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;

public class C_88014908 {

    /** Told when the game has joined a server (the stand-in game's own hook). */
    public static final List<Runnable> JOINED = new CopyOnWriteArrayList<>();

    /** Joins the server at the game's current address. */
    public void m_46932114(C_47909326 packet) {
        Minecraft.m_20213497().f_28396371 = new C_57778754();
        for (Runnable listener : JOINED) {
            listener.run();
        }
    }

    /** The connection closed. */
    public void m_13942618(C_95231345 reason) {
        Minecraft minecraft = Minecraft.m_20213497();
        minecraft.f_28396371 = null;
        minecraft.server = null;
    }

    /**
     * A sign's lines from the server, copied into the sign at that position of the client world. 1.8.9's
     * handleUpdateSign, which reads them from its packet; neither has an Ornithe name known from the mods, so the step
     * has a plain name and takes the packet's position and lines.
     */
    public void handleUpdateSign(C_32594356 pos, C_95231345[] lines) {
        C_40735137 blockEntity = Minecraft.m_20213497().world.m_40611090(pos);
        if (blockEntity instanceof C_22460678) {
            C_22460678 sign = (C_22460678) blockEntity;
            System.arraycopy(lines, 0, sign.f_27758266, 0, 4);
        }
    }
}

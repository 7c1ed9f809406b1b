// Stand-in for Minecraft 1.8.9's chat GUI (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class C_51094326 {

    /** The lines shown in the chat box. */
    public final List<String> lines = new CopyOnWriteArrayList<>();

    public void m_01836522(C_95231345 message) {
        lines.add(message.m_30058393());
    }
}

// Stand-in for Minecraft 1.8.9's local player (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;

public class C_57778754 {

    /** The chat messages and commands sent to the server. */
    public final List<String> sent = new CopyOnWriteArrayList<>();

    public void m_83442988(String message) {
        sent.add(message);
    }

    public void m_83523863(C_95231345 message) {
        Minecraft.m_20213497().chat.m_01836522(message);
    }
}

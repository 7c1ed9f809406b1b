// Stand-in for Minecraft 1.8.9's render chunk (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.HashSet;
import java.util.Set;

public class C_68333747 {
    /** The world renderer's global block entities, drawn whatever chunk they are in. */
    public final Set<C_40735137> globalBlockEntities = new HashSet<>();
    public C_78125257 compiled;

    /** Rebuilds the chunk: lists the block entities drawn with it. */
    public void m_09308913(World world) {
        C_78125257 chunk = new C_78125257();
        for (C_40735137 blockEntity : world.blockEntities.values()) {
            C_62577213<C_40735137> renderer = C_73390696.INSTANCE.m_35890212(blockEntity);
            if (renderer != null) {
                chunk.m_14390897(blockEntity);
                if (renderer.m_83847892()) {
                    globalBlockEntities.add(blockEntity);
                }
            }
        }
        compiled = chunk;
    }
}

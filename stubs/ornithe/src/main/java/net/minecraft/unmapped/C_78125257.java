// Stand-in for Minecraft 1.8.9's compiled chunk (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_78125257 {
    public final List<C_40735137> blockEntities = new ArrayList<>();

    public void m_14390897(C_40735137 blockEntity) {
        blockEntities.add(blockEntity);
    }
}

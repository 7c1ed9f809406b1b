// Stand-in for Minecraft 1.8.9's beacon block entity (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_92307791 extends C_40735137 {
    /** The beam's segments (colours), empty while no beam shows. */
    public final List<float[]> segments = new ArrayList<>();

    public List<float[]> m_29810143() {
        return segments;
    }
}

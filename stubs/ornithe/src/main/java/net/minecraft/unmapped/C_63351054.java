// Stand-in for Minecraft 1.8.9's integer block state property (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_63351054 extends C_35946071<Integer> {
    private C_63351054(String name, List<Integer> values) {
        super(name, values);
    }

    public static C_63351054 m_98538671(String name, int min, int max) {
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            values.add(i);
        }
        return new C_63351054(name, values);
    }
}

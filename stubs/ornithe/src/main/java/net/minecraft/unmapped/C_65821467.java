// Stand-in for Minecraft 1.8.9's banner model (Ornithe names), only what the mods call; it keeps the parts it draws.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_65821467 {
    public final ModelPart slate = new ModelPart();
    /** The pole and the bar. */
    public final ModelPart f_63163030 = new ModelPart(), f_99834196 = new ModelPart();
    public final List<String> drawn = new ArrayList<>();

    public void m_96096253() {
        if (slate.f_44206281) drawn.add("slate");
        if (f_63163030.f_44206281) drawn.add("pole");
        if (f_99834196.f_44206281) drawn.add("bar");
    }
}

// Scene of 002: one frame with the debug screen open; prints every draw (GL mode, line width, vertices).
package standin.scene;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

public class DebugCrosshair implements Runnable {

    @Override
    public void run() {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71474_y.field_74330_P = true;
        mc.field_71439_g.field_70125_A = 30;
        mc.field_71439_g.field_70177_z = 45;
        mc.field_71460_t.func_181560_a(1, System.nanoTime());
        for (Tessellator.Draw draw : Tessellator.draws) {
            System.out.print("draw mode " + draw.mode + ", line width " + draw.lineWidth + ":");
            draw.vertices.forEach(v -> System.out.print(" " + Arrays.toString(v)));
            System.out.println();
        }
    }
}

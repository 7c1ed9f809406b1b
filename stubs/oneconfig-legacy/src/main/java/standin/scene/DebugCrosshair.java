// Scene of 002: its settings page (name, type, each option with its value), then one frame with the debug screen open;
// prints every draw (GL mode, line width, vertices).
package standin.scene;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;

import cc.polyfrost.oneconfig.config.Config;
import com.google.gson.Gson;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

public class DebugCrosshair implements Runnable {

    @Override
    public void run() {
        for (Config page : Config.pages) {
            System.out.println("settings page " + page.mod.name + ", type " + page.mod.modType + ":");
            for (Field option : page.options()) {
                try {
                    Annotation annotation = option.getAnnotations()[0];
                    System.out.println("  " + annotation.annotationType().getMethod("name").invoke(annotation) + " = "
                            + new Gson().toJson(option.get(null)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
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

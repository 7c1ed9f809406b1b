// Scene of 001: a riding player's first-person arms are drawn; prints the pose each arm was drawn in.
package standin.scene;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;

public class Bfu implements Runnable {

    @Override
    public void run() {
        AbstractClientPlayer player = new AbstractClientPlayer();
        player.field_70154_o = new Entity();
        RenderPlayer render = new RenderPlayer(new RenderManager());
        render.func_76986_a(player, 0, 0, 0, 0, 1);
        render.func_177138_b(player);
        render.func_177139_c(player);
        System.out.println("arms of a riding player drawn as: " + ((ModelPlayer) render.func_177087_b()).arms);
    }
}

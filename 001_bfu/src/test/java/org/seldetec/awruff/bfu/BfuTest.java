/*
 * Loads the mods through the test loader once, then renders a player who is riding an entity and
 * checks which arm draws the model records afterwards. The loader must have built a BugFixerUpper,
 * or every test here fails at setup.
 */
package org.seldetec.awruff.bfu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.forge.ForgeLoader;

class BfuTest {

    @BeforeAll
    static void load() throws Exception {
        // built by the loader: its jar has Mixin's tweaker and ForceLoadAsMod
        assertTrue(ForgeLoader.load().stream().anyMatch(mod -> mod instanceof BugFixerUpper));
    }

    @Test
    void ridingPlayersArmsDrawnOutOfRidingPose() {
        AbstractClientPlayer player = new AbstractClientPlayer();
        player.field_70154_o = new Entity();
        RenderPlayer render = new RenderPlayer(new RenderManager());
        // Each full render comes just before an arm draw, so a riding pose left on the shared
        // model by the render would show up in the recorded arms; both must read riding and sneak
        // false, right then left.
        render.func_76986_a(player, 0, 0, 0, 0, 1);
        render.func_177138_b(player);
        render.func_76986_a(player, 0, 0, 0, 0, 1);
        render.func_177139_c(player);
        assertEquals(List.of("right riding=false sneak=false", "left riding=false sneak=false"),
                ((ModelPlayer) render.func_177087_b()).arms);
    }
}

// Stand-in game scene for 007's TNT countdown and FOV changer: one frame with a primed TNT, a player and the camera.
package standin.scene;

import net.minecraft.unmapped.C_03140863;
import net.minecraft.unmapped.C_09140510;
import net.minecraft.unmapped.C_15314804;
import net.minecraft.unmapped.C_23014920;
import net.minecraft.unmapped.C_23527099;
import net.minecraft.unmapped.C_32232284;
import net.minecraft.unmapped.C_88708284;
import net.minecraft.unmapped.C_97448347;

public class Chromatic implements Runnable {

    @Override
    public void run() {
        C_23014920 textRenderer = new C_23014920();
        C_09140510 tnt = new C_09140510();
        tnt.f_25392235 = 50;
        new C_15314804(new C_32232284(textRenderer)).m_23395283(tnt, 0, 0, 0, 0, 0);
        System.out.println("primed TNT with fuse 50 drew (text#ARGB): " + textRenderer.drawn);

        C_23527099 player = new C_23527099();
        System.out.println("FOV modifier walking: " + player.m_92598320());
        player.sprinting = true;
        player.movementSpeed.value *= 1.3;
        player.itemInUse = new C_88708284(C_97448347.f_09748618);
        player.itemInUseDuration = 10;
        System.out.println("FOV modifier sprinting, bow drawn 10 ticks: " + player.m_92598320());

        C_03140863 camera = new C_03140863();
        camera.cameraInWater = true;
        System.out.println("FOV under water: " + camera.m_68068742(0, false));
    }
}

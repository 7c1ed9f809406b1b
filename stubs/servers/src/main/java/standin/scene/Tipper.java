// Stand-in game scene for 007's tipper: arrive on Hypixel with the stand-in servers, a few seconds of ticks, chat, leave, stop.
package standin.scene;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.unmapped.C_47909326;
import net.minecraft.unmapped.C_57778754;
import net.minecraft.unmapped.C_69136080;
import net.minecraft.unmapped.C_88014908;
import standin.servers.TipServers;

public class Tipper implements Runnable {

    @Override
    public void run() {
        try {
            TipServers servers = TipServers.running();
            String uuid = "0f3b6c4e5d2a4b1c8e7f9a0b1c2d3e4f";
            servers.tokens.put("scene-token", uuid);
            Minecraft minecraft = Minecraft.m_20213497();
            minecraft.session = new Session("Steve", uuid, "scene-token");
            minecraft.server = "mc.hypixel.net";
            C_88014908 handler = new C_88014908();
            handler.m_46932114(new C_47909326());
            C_57778754 player = minecraft.f_28396371;
            ticks(minecraft, 35);
            minecraft.chat.m_01836522(new C_69136080("You tipped 2 players in 2 games!"));
            minecraft.chat.m_01836522(new C_69136080("<Alex> hello"));
            handler.m_13942618(new C_69136080("Disconnected"));
            ticks(minecraft, 5);
            minecraft.stop();
            System.out.println("chat from the server: [You tipped 2 players in 2 games!, <Alex> hello]");
            System.out.println("chat shown: " + minecraft.chat.lines);
            System.out.println("sent by the player: " + player.sent);
            System.out.println("calls to the stand-in servers: " + servers.calls);
            TipServers.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void ticks(Minecraft minecraft, int count) throws InterruptedException {
        for (int i = 0; i < count; i++) {
            Thread.sleep(100);
            minecraft.tick();
        }
    }
}

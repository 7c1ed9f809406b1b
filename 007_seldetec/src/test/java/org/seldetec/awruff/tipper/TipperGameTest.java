/*
 * Drives the tipper in a running game against servers from TipServers, which record each call in
 * servers.calls. arrive() sets a session and server name and joins through a new C_88014908.
 * await() ticks the game every 50 ms until a condition holds. leave() runs after each test to
 * disconnect, reset settings and clear chat, calls and server switches. The tests run in @Order
 * because they share the static servers and the game client.
 */
package org.seldetec.awruff.tipper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.unmapped.C_47909326;
import net.minecraft.unmapped.C_57778754;
import net.minecraft.unmapped.C_69136080;
import net.minecraft.unmapped.C_88014908;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.seldetec.awruff.tipper.config.MessageVisibility;
import org.seldetec.awruff.tipper.config.TipperConfig;
import standin.fabric.FabricLoader;
import standin.servers.TipServers;

/** The tipper in the stand-in game, against the stand-in Autotip API and session server. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TipperGameTest {
    /**
     * The servers map the token "token" to this UUID, and arrive() builds the session with it.
     */
    static final String UUID = "0f3b6c4e5d2a4b1c8e7f9a0b1c2d3e4f";
    static TipServers servers;
    final Minecraft mc = Minecraft.m_20213497();
    C_88014908 handler;
    C_57778754 player;

    @BeforeAll
    static void load() throws Exception {
        FabricLoader.load();
        servers = TipServers.running();
        servers.tokens.put("token", UUID);
        settings();
    }

    static void settings() {
        TipperConfig.INSTANCE.setMessages(MessageVisibility.OFF);
        TipperConfig.INSTANCE.setHideLoginMessage(false);
    }

    @AfterEach
    void leave() throws Exception {
        settings();
        if (handler != null) handler.m_13942618(new C_69136080("Disconnected"));
        // The 300 ms sleep and a tick let a logout reach the servers before calls are cleared, so
        // it does not land in the next test's list.
        Thread.sleep(300);
        mc.tick();
        mc.chat.lines.clear();
        servers.calls.clear();
        servers.refuseLogin = null;
        servers.gamemodes = Arrays.asList("arcade", "skywars");
    }

    void arrive(String token) {
        // A null token leaves no session at all, the first case failuresAreToldInChat checks.
        mc.session = token == null ? null : new Session("Steve", UUID, token);
        mc.server = "mc.hypixel.net";
        handler = new C_88014908();
        handler.m_46932114(new C_47909326());
        player = mc.f_28396371;
    }

    void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 waits of 50 ms, about 5 s, with a tick each time so client work gets to run;
        // on failure the message lists chat and calls.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            mc.tick();
        }
        assertTrue(condition.getAsBoolean(), () -> "chat " + mc.chat.lines + ", calls " + servers.calls);
    }

    List<String> calls(String name) {
        return servers.calls.stream().filter(c -> c.startsWith(name + " ")).collect(Collectors.toList());
    }

    List<String> tips() {
        return player.sent.stream().filter(c -> c.startsWith("/tip ")).collect(Collectors.toList());
    }

    @Test
    @Order(1)
    void arrivalConnectsOnceTipsEachCycleAndLeavingLogsOut() throws Exception {
        arrive("token");
        await(() -> tips().size() >= 2 && !calls("keepalive").isEmpty());
        // substring(6) cuts "login " and leaves the key.
        String key = calls("login").get(0).substring(6);
        // The first three calls are the join, recorded as "join 204", then login and tip with one
        // key.
        assertEquals(Arrays.asList("join 204", "login " + key, "tip " + key), servers.calls.subList(0, 3));
        assertEquals(1, calls("login").size());
        assertEquals("keepalive " + key, calls("keepalive").get(0));
        // Each gamemode in servers.gamemodes gives one /tip naming booster 1 of that mode.
        assertEquals(Arrays.asList("/tip arcadeBooster1 arcade", "/tip skywarsBooster1 skywars"), tips().subList(0, 2));
        assertTrue(mc.chat.lines.contains("§6[Tipper]§r §aConnected. Tipping every 5s."));
        handler.m_13942618(new C_69136080("Disconnected"));
        handler = null;
        await(() -> servers.calls.contains("logout " + key));
    }

    @Test
    @Order(2)
    void failuresAreToldInChat() throws Exception {
        arrive(null);
        await(() -> mc.chat.lines.contains("§6[Tipper]§r §cNo usable session - are you logged in?"));
        leave();
        arrive("unknown");
        await(() -> mc.chat.lines.contains("§6[Tipper]§r §cMojang would not verify this account. Session servers down?"));
        // An unknown token is recorded as "join 403", and no login follows.
        assertEquals(Arrays.asList("join 403"), servers.calls);
        leave();
        servers.refuseLogin = "banned";
        arrive("token");
        await(() -> mc.chat.lines.contains("§6[Tipper]§r §cCould not connect: login was rejected: banned"));
    }

    @Test
    @Order(3)
    void tipMessagesPerSettingOfflineTargetRefetched() throws Exception {
        servers.gamemodes = Arrays.asList("arcade");
        arrive("token");
        await(() -> tips().size() == 1);
        String first = tips().get(0);
        // With messages OFF, the not-online and tip result lines stay out of chat while "<Alex>
        // hi" shows. After ALL, a tip result shows too; index 0 holds an earlier line.
        mc.chat.m_01836522(new C_69136080("That player is not online, try another user!"));
        mc.chat.m_01836522(new C_69136080("You tipped 2 players in 2 games!"));
        mc.chat.m_01836522(new C_69136080("<Alex> hi"));
        TipperConfig.INSTANCE.setMessages(MessageVisibility.ALL);
        mc.chat.m_01836522(new C_69136080("You tipped Alex in Arcade!"));
        assertEquals(Arrays.asList("<Alex> hi", "You tipped Alex in Arcade!"), mc.chat.lines.subList(1, 3));
        // one gamemode: only the retry fetch (not the next wave, 5 s on) gives a second tip within 3 s
        for (int i = 0; i < 60 && tips().size() < 2; i++) {
            Thread.sleep(50);
            mc.tick();
        }
        assertEquals(2, tips().size());
        // The not-online reply sent above leads to a refetch, and the second tip must name another
        // booster.
        assertNotEquals(first, tips().get(1));
        assertTrue(tips().get(1).matches("/tip arcadeBooster\\d+ arcade"));
    }

    @Test
    @Order(4)
    void gameStopLogsOutAndHiddenLoginMessage() throws Exception {
        TipperConfig.INSTANCE.setHideLoginMessage(true);
        arrive("token");
        await(() -> !tips().isEmpty());
        String key = calls("login").get(0).substring(6);
        mc.stop();
        handler = null;
        // Checked at once with no await, so mc.stop() must have sent the logout before returning.
        assertTrue(servers.calls.contains("logout " + key));
        // With hideLoginMessage on, no "Connected" line reaches chat.
        assertFalse(mc.chat.lines.stream().anyMatch(l -> l.contains("Connected")));
    }
}

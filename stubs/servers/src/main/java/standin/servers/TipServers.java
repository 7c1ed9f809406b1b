// Stand-in for the Autotip API and Mojang's session server (join endpoint), on loopback; started with the game.
package standin.servers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import net.fabricmc.api.ClientModInitializer;

public class TipServers implements ClientModInitializer {

    private static TipServers running;

    /** Access token -> profile (dash-free uuid) of the accounts the session server knows. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Profile -> server id it last joined with. */
    public final Map<String, String> joined = new ConcurrentHashMap<>();
    /** Session key -> profile, while logged in. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Every call answered, in order: "join 204", "login <key>", "keepalive <key>", "tip <key>", "logout <key>", ... */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** Rates in seconds, the gamemodes each tip answer has a target for, and a cause to reject logins with. */
    public volatile int keepAliveRate = 1, tipWaveRate = 5, tipCycleRate = 1;
    public volatile List<String> gamemodes = Arrays.asList("arcade", "skywars");
    public volatile String refuseLogin;
    private final AtomicInteger fetches = new AtomicInteger();
    private HttpServer http;

    /** The servers of this game, started once, with the tipper's settings pointed at them. */
    public static synchronized TipServers running() throws IOException {
        if (running == null) {
            TipServers servers = new TipServers();
            servers.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            servers.http.createContext("/session/minecraft/join", servers::join);
            servers.http.createContext("/api/", servers::api);
            servers.http.start();
            String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + servers.http.getAddress().getPort();
            System.setProperty("tipper.apiUrl", base + "/api/");
            System.setProperty("tipper.joinUrl", base + "/session/minecraft/join");
            running = servers;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    @Override
    public void onInitializeClient() {
        try {
            running();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void join(HttpExchange exchange) throws IOException {
        JsonObject body = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String profile = tokens.get(body.get("accessToken").getAsString());
        int status = 403;
        if (profile != null && profile.equals(body.get("selectedProfile").getAsString())) {
            joined.put(profile, body.get("serverId").getAsString());
            status = 204;
        }
        calls.add("join " + status);
        // A failed join here answers 403 with an empty body, whereas Mojang's session server sends
        // a JSON error object along with its 403.
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        String key = query.get("key");
        JsonObject answer = new JsonObject();
        if (call.equals("login")) {
            String uuid = query.get("uuid");
            if (refuseLogin != null || !query.get("hash").equals(joined.get(uuid))) {
                answer.addProperty("cause", refuseLogin != null ? refuseLogin : "not verified by the session server");
            } else {
                key = UUID.randomUUID().toString().substring(0, 8);
                sessions.put(key, uuid);
                answer.addProperty("success", true);
                answer.addProperty("sessionKey", key);
                answer.addProperty("keepAliveRate", keepAliveRate);
                answer.addProperty("tipWaveRate", tipWaveRate);
                answer.addProperty("tipCycleRate", tipCycleRate);
            }
        } else if (key == null || !sessions.containsKey(key)) {
            answer.addProperty("cause", "unknown session key");
        } else {
            answer.addProperty("success", true);
            if (call.equals("logout")) {
                sessions.remove(key);
            } else if (call.equals("tip")) {
                int fetch = fetches.incrementAndGet();
                JsonArray tips = new JsonArray();
                for (String gamemode : gamemodes) {
                    JsonObject tip = new JsonObject();
                    tip.addProperty("gamemode", gamemode);
                    tip.addProperty("username", gamemode + "Booster" + fetch);
                    tips.add(tip);
                }
                answer.add("tips", tips);
            }
        }
        calls.add(call + (answer.has("success") ? " " + key : " refused"));
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

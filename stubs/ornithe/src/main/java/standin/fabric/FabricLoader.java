// The stand-in game's Fabric/Ornithe mod loading: each fabric.mod.json and its client entrypoints.
package standin.fabric;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import standin.game.Game;

public final class FabricLoader {

    private static List<JsonObject> mods;

    private FabricLoader() {
    }

    /** Reads every fabric.mod.json once and runs its `client` then OSL's `client-init` entrypoints. */
    public static synchronized List<JsonObject> load() throws Exception {
        if (mods != null) {
            return mods;
        }
        mods = new ArrayList<>();
        for (URL url : Game.resources("fabric.mod.json")) {
            JsonObject mod = Game.json(url);
            System.out.println("fabric.mod.json: " + mod.get("id").getAsString() + " from " + url);
            mods.add(mod);
        }
        for (String key : new String[]{"client", "client-init"}) {
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(key)) {
                    continue;
                }
                for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                    // An object entry's adapter is ignored, and a value naming a field or method
                    // with :: is not resolved, though Fabric's default adapter supports both;
                    // Fabric also runs main entrypoints first.
                    String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    Object instance = Class.forName(name).getDeclaredConstructor().newInstance();
                    System.out.println("entrypoint " + key + ": " + name);
                    if (instance instanceof ClientModInitializer) {
                        ((ClientModInitializer) instance).onInitializeClient();
                    } else {
                        ((net.ornithemc.osl.entrypoints.api.client.ClientModInitializer) instance).initClient();
                    }
                }
            }
        }
        return mods;
    }
}

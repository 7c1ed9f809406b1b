/*
 * Checks the blockstate and model JSON resources of eight blocks against the states the game
 * registers. For each block it gathers the variant strings of the states reached() keeps and
 * compares them with the variant keys of the blockstate file, and it checks each variant's y
 * rotation. Each model named there is then followed up its parent chain, merging textures and
 * taking the nearest elements array. The test then checks element bounds, rotation angles, uv
 * lengths and that each texture reference resolves.
 */
package org.seldetec.awruff.nsbe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.unmapped.*;
import org.junit.jupiter.api.Test;
import standin.fabric.FabricLoader;

class BlockStatesTest {
    /**
     * Loads /assets/minecraft/<path>.json from the test class path, and fails with the path if it
     * is absent.
     */
    static JsonObject json(String path) throws Exception {
        URL url = BlockStatesTest.class.getResource("/assets/minecraft/" + path + ".json");
        assertNotNull(url, path + " missing");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Skulls turn only on the floor. */
    static boolean reached(String variant) {
        // Splits a string such as "facing=north,rotation=4" into a map. A state is kept when
        // facing is up or rotation is 0, and a missing key counts as up or 0, so a block without
        // these properties keeps every state.
        Map<String, String> p = new HashMap<>();
        for (String kv : variant.split(",")) p.put(kv.replaceAll("=.*", ""), kv.replaceAll(".*=", ""));
        return "up".equals(p.getOrDefault("facing", "up")) || "0".equals(p.getOrDefault("rotation", "0"));
    }

    @Test
    void everyReachedStateHasAVariantAndItsModels() throws Exception {
        FabricLoader.load();
        Map<C_15815210, String> ids = new C_04107818().shapes.names.modelIds();
        Set<String> models = new TreeSet<>();
        for (C_81592558 block : List.of(Blocks.CHEST, Blocks.TRAPPED_CHEST, Blocks.ENDER_CHEST, Blocks.STANDING_SIGN, Blocks.WALL_SIGN, Blocks.STANDING_BANNER, Blocks.WALL_BANNER, Blocks.SKULL)) {
            String name = block.toString().replace("minecraft:", "");
            Set<String> want = new TreeSet<>();
            for (C_15815210 state : block.stateContainer.states()) {
                String id = ids.get(state);
                assertNotNull(id, state + " has no model name");
                // Only the part after # is compared, because blockstate files key variants by the
                // property string alone.
                if (reached(id.replaceAll(".*#", ""))) want.add(id.replaceAll(".*#", ""));
            }
            JsonObject variants = json("blockstates/" + name).getAsJsonObject("variants");
            assertEquals(want, variants.keySet(), name + ": variants are the reached states");
            for (Map.Entry<String, JsonElement> v : variants.entrySet()) {
                JsonObject o = v.getValue().getAsJsonObject();
                int y = o.has("y") ? o.get("y").getAsInt() : 0;
                // So y must be 0, 90, 180 or 270.
                assertTrue(y % 90 == 0 && y >= 0 && y < 360, name + " " + v.getKey() + " y " + y);
                models.add("block/" + o.get("model").getAsString());
            }
        }
        for (String model : models) {
            Map<String, String> textures = new HashMap<>();
            JsonElement elements = null;
            // Walks from child to parent: putIfAbsent keeps a child's texture over an inherited
            // one, and only the nearest elements array counts.
            for (String m = model; m != null; ) {
                JsonObject o = json("models/" + m);
                if (o.has("textures")) o.getAsJsonObject("textures").entrySet().forEach(e -> textures.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                if (elements == null) elements = o.get("elements");
                m = o.has("parent") ? o.get("parent").getAsString() : null;
            }
            assertNotNull(elements, model + " has no elements");
            assertNotNull(texture(textures, "#particle"), model + " particle");
            for (JsonElement e : elements.getAsJsonArray()) {
                JsonObject el = e.getAsJsonObject();
                // Each from/to coordinate must lie within 24 of the centre 8, that is, in -16..32.
                for (String k : new String[]{"from", "to"})
                    for (JsonElement c : el.getAsJsonArray(k)) assertTrue(Math.abs(c.getAsFloat() - 8) <= 24, model + " " + k);
                if (el.has("rotation")) {
                    float a = Math.abs(el.getAsJsonObject("rotation").get("angle").getAsFloat());
                    assertTrue(a == 0 || a == 22.5F || a == 45, model + " angle " + a);
                }
                for (Map.Entry<String, JsonElement> f : el.getAsJsonObject("faces").entrySet()) {
                    assertEquals(4, f.getValue().getAsJsonObject().getAsJsonArray("uv").size(), model + " " + f.getKey());
                    assertNotNull(texture(textures, f.getValue().getAsJsonObject().get("texture").getAsString()), model + " " + f.getKey() + " texture");
                }
            }
        }
    }

    static String texture(Map<String, String> textures, String t) {
        // Follows #name references at most 8 times, so a loop of references ends. It returns null
        // if a name is unset or still a reference, for example "#side" to "#all" to "blocks/stone"
        // gives "blocks/stone".
        for (int i = 0; t != null && t.startsWith("#") && i < 8; i++) t = textures.get(t.substring(1));
        return t == null || t.startsWith("#") ? null : t;
    }
}

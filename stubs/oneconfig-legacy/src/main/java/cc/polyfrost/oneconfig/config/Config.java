// Stand-in for OneConfig's (legacy) Config: keeps the annotated static options in config/<file> of the game folder;
// its pages are the ones initialized, with no screen.
package cc.polyfrost.oneconfig.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import cc.polyfrost.oneconfig.config.data.Mod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.game.Game;

public class Config {

    /** The settings pages, in the order they were initialized. */
    public static final List<Config> pages = new ArrayList<>();
    public final Mod mod;
    private final String file;

    public Config(Mod mod, String file) {
        this.mod = mod;
        this.file = file;
    }

    /** The page's options: its static fields with an option annotation, in their order. */
    public List<Field> options() {
        List<Field> options = new ArrayList<>();
        for (Field field : getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getAnnotations().length > 0) {
                field.setAccessible(true);
                options.add(field);
            }
        }
        return options;
    }

    /** Reads the options from the file when it exists, then writes them all there. */
    public void initialize() {
        Path path = Game.dir().resolve("config").resolve(file);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            JsonObject json = Files.exists(path)
                    ? JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject()
                    : new JsonObject();
            for (Field field : options()) {
                if (json.has(field.getName())) {
                    field.set(null, gson.fromJson(json.get(field.getName()), field.getGenericType()));
                }
                json.add(field.getName(), gson.toJsonTree(field.get(null)));
            }
            Files.createDirectories(path.getParent());
            Files.write(path, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
            pages.add(this);
        } catch (Exception e) {
            throw new IllegalStateException(path.toString(), e);
        }
    }

    /** Loads the config class early; its INSTANCE does the rest. */
    public void preload() {
    }
}

// Stand-in for OneConfig v1's Config: keeps the annotated static fields in <game dir>/config/<file>, no screen.
package org.polyfrost.oneconfig.api.config.v1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import standin.game.Game;

public class Config {
    public enum Category { QOL, HYPIXEL }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    protected final Path file;
    public final String title;
    public final Category category;

    public Config(String file, String title, Category category) {
        this.file = Game.dir().resolve("config").resolve(file);
        this.title = title;
        this.category = category;
        load();
        save();
    }

    private Iterable<Field> options() {
        java.util.List<Field> list = new java.util.ArrayList<>();
        for (Field f : getClass().getDeclaredFields())
            if (Modifier.isStatic(f.getModifiers()) && f.getDeclaredAnnotations().length > 0) list.add(f);
        return list;
    }

    protected void load() {
        try {
            if (!Files.exists(file)) return;
            JsonObject json = GSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class);
            for (Field f : options())
                if (json.has(f.getName())) f.set(null, GSON.fromJson(json.get(f.getName()), f.getGenericType()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void save() {
        try {
            JsonObject json = new JsonObject();
            for (Field f : options()) json.add(f.getName(), GSON.toJsonTree(f.get(null), f.getGenericType()));
            Files.createDirectories(file.getParent());
            Files.write(file, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

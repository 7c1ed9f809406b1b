// Shared parts of the stand-in game: its folder, its GL window, its mod metadata and the mixin audit.
package standin.game;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Game {

    private static long window;

    private Game() {
    }

    /** The game folder (config/, caches): -Dstandin.gameDir, else ./run. */
    public static Path dir() {
        return Paths.get(System.getProperty("standin.gameDir", "run"));
    }

    /** Opens the game's hidden window with a current GL context, once. */
    public static synchronized void gl() {
        if (window != 0) {
            return;
        }
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("no display for the game window (run under Xvfb)");
        }
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MAJOR, 2);
        GLFW.glfwWindowHint(GLFW.GLFW_CONTEXT_VERSION_MINOR, 1);
        window = GLFW.glfwCreateWindow(854, 480, "Minecraft 1.8.9", 0, 0);
        if (window == 0) {
            throw new IllegalStateException("could not open the game window");
        }
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
    }

    /** A new bound 64x64 RGBA texture with that many mip levels below it (both namings' block atlas); its GL id. */
    public static int atlas(int mipLevels) {
        gl();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, mipLevels);
        for (int level = 0; level <= mipLevels; level++) {
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level, GL11.GL_RGBA, 64 >> level, 64 >> level, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (java.nio.IntBuffer) null);
        }
        return id;
    }

    /** The 16x16 pixels of the game's image file assets/<namespace>/<path>, blank where none ships. */
    public static int[] texture16(String namespace, String path) {
        int[] pixels = new int[256];
        try {
            ImageIO.read(Game.class.getResource("/assets/" + namespace + "/" + path)).getRGB(0, 0, 16, 16, pixels, 0, 16);
        } catch (Exception e) {
            // no image
        }
        return pixels;
    }

    /** An image from a file: or loopback URL (the game's skin downloads), null for any other or a failed one. */
    public static BufferedImage localImage(String url) {
        try {
            URL source = new URL(url);
            if (source.getProtocol().equals("file") || source.getHost().matches("127.0.0.1|localhost")) {
                return ImageIO.read(source);
            }
        } catch (IOException e) {
            // no image
        }
        return null;
    }

    /** The texture's mip levels, each made of 2x2 averages of the level above (both namings' TextureUtil). */
    public static int[][] mipLevels(int mipLevels, int width, int[][] data) {
        int[][] levels = new int[mipLevels + 1][];
        levels[0] = data[0];
        for (int level = 1, size = width / 2; level <= mipLevels && size > 0; level++, size /= 2) {
            int[] up = levels[level - 1], pixels = levels[level] = new int[size * size];
            for (int i = 0; i < pixels.length; i++) {
                int at = i / size * 4 * size + i % size * 2;
                for (int shift = 0; shift < 32; shift += 8) {
                    pixels[i] |= ((up[at] >>> shift & 255) + (up[at + 1] >>> shift & 255) + (up[at + 2 * size] >>> shift & 255) + (up[at + 2 * size + 1] >>> shift & 255)) / 4 << shift;
                }
            }
        }
        return levels;
    }

    /** Every resource of that name on the class path, one a class path root. */
    public static List<URL> resources(String name) {
        try {
            return Collections.list(ClassLoader.getSystemClassLoader().getResources(name));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject json(URL url) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(url.toString(), e);
        }
    }

    /**
     * The game fields the mods open, as their loaders read them: the access transformers that a jar manifest names
     * under FMLAT (META-INF/<file>, lines "public <class> <field>") and the access wideners that fabric.mod.json names
     * under accessWidener (lines "accessible field <class> <field> <descriptor>"). Internal class name -> field names.
     */
    static Map<String, Set<String>> openedFields() throws IOException {
        Map<String, Set<String>> fields = new HashMap<>();
        for (URL url : resources("META-INF/MANIFEST.MF")) {
            String files = mainAttributes(url).getValue("FMLAT");
            for (String file : files == null ? new String[0] : files.trim().split("\\s+")) {
                for (String[] entry : entries(new URL(url, file))) {
                    if (entry.length == 3 && entry[0].equals("public")) {
                        fields.computeIfAbsent(entry[1].replace('.', '/'), owner -> new HashSet<>()).add(entry[2]);
                    }
                }
            }
        }
        for (URL url : resources("fabric.mod.json")) {
            JsonObject mod = json(url);
            if (mod.has("accessWidener")) {
                for (String[] entry : entries(new URL(url, mod.get("accessWidener").getAsString()))) {
                    if (entry.length == 5 && entry[0].equals("accessible") && entry[1].equals("field")) {
                        fields.computeIfAbsent(entry[2], owner -> new HashSet<>()).add(entry[3]);
                    }
                }
            }
        }
        return fields;
    }

    /** The main attributes of that jar manifest. */
    public static Attributes mainAttributes(URL manifest) throws IOException {
        try (InputStream in = manifest.openStream()) {
            return new Manifest(in).getMainAttributes();
        }
    }

    /** A text file's lines without # comments, each split at white space; blank lines left out. */
    private static List<String[]> entries(URL url) throws IOException {
        List<String[]> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String text = line.replaceAll("#.*", "").trim();
                if (!text.isEmpty()) {
                    entries.add(text.split("\\s+"));
                }
            }
        }
        return entries;
    }

    /** The class with those fields made public, as an access transformer or widener opens them. */
    static byte[] open(ClassReader reader, Set<String> fields) {
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                int opened = fields.contains(name) ? access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED) | Opcodes.ACC_PUBLIC : access;
                return super.visitField(opened, name, descriptor, signature, value);
            }
        }, 0);
        return writer.toByteArray();
    }

    /** MixinConfigs of the mod jars' manifests (Forge with Mixin's tweaker) and fabric.mod.json "mixins". */
    static List<String> mixinConfigs() throws IOException {
        List<String> configs = new ArrayList<>();
        for (URL url : resources("META-INF/MANIFEST.MF")) {
            String value = mainAttributes(url).getValue("MixinConfigs");
            if (value != null) {
                for (String config : value.split(",")) {
                    configs.add(config.trim());
                }
            }
        }
        for (URL url : resources("fabric.mod.json")) {
            JsonObject mod = json(url);
            if (mod.has("mixins")) {
                for (JsonElement mixin : mod.getAsJsonArray("mixins")) {
                    configs.add(mixin.isJsonObject() ? mixin.getAsJsonObject().get("config").getAsString() : mixin.getAsString());
                }
            }
        }
        return configs;
    }

    /**
     * A start: loads the mods, applies every mixin, runs the scene the first argument names, then ends the game, with
     * exit status 1 when any of it throws, whatever threads the mods or the stand-ins started.
     */
    public static void start(Callable<?> loadMods, String[] args) {
        try {
            loadMods.call();
            audit();
            if (args.length > 0 && !args[0].isEmpty()) {
                ((Runnable) Class.forName(args[0]).getDeclaredConstructor().newInstance()).run();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

    /** Loads every class a mixin targets, so that every mixin is applied now or fails the run. */
    public static void audit() throws IOException {
        MixinService.transformer.audit(MixinEnvironment.getCurrentEnvironment());
        System.out.println("mixins applied: " + mixinConfigs());
    }
}

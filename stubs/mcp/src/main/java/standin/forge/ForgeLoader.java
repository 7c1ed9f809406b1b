// The stand-in game's Forge 1.8.9 mod loading: mcmod.info, the @Mod classes beside it, their event handlers.
package standin.forge;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Attributes;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import standin.game.Game;

public final class ForgeLoader {

    private static List<Object> mods;

    private ForgeLoader() {
    }

    /** Builds every mod once and fires pre-init then init to its @Mod.EventHandler methods. */
    public static synchronized List<Object> load() throws Exception {
        if (mods != null) {
            return mods;
        }
        mods = new ArrayList<>();
        for (URL info : Game.resources("mcmod.info")) {
            JsonElement json;
            try (Reader reader = new InputStreamReader(info.openStream(), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(reader);
            }
            JsonArray list = json.isJsonArray() ? json.getAsJsonArray() : json.getAsJsonObject().getAsJsonArray("modList");
            for (JsonElement entry : list) {
                System.out.println("mcmod.info: " + entry.getAsJsonObject().get("modid").getAsString() + " from " + info);
            }
            for (String name : modClasses(info)) {
                Class<?> type = Class.forName(name);
                System.out.println("@Mod " + type.getAnnotation(Mod.class).modid() + ": " + name);
                // Only the no-argument constructor builds the mod; nothing fills @Mod.Instance
                // fields, which FML does.
                mods.add(type.getDeclaredConstructor().newInstance());
            }
        }
        // Only pre-init and init are fired here; FML also dispatches FMLConstructionEvent,
        // FMLPostInitializationEvent and FMLLoadCompleteEvent to @Mod.EventHandler methods.
        fire(new FMLPreInitializationEvent());
        fire(new FMLInitializationEvent());
        return mods;
    }

    private static void fire(Object event) throws Exception {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class)
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
    }

    /**
     * The classes annotated with @Mod in the class path root that holds this mcmod.info, as Forge scans them; none
     * where the root's manifest names a TweakClass without ForceLoadAsMod: true (FML leaves such a jar to its tweaker).
     */
    private static List<String> modClasses(URL info) throws Exception {
        FileSystem jar = null;
        Path root;
        if ("jar".equals(info.getProtocol())) {
            URI file = ((JarURLConnection) info.openConnection()).getJarFileURL().toURI();
            jar = FileSystems.newFileSystem(Paths.get(file), (ClassLoader) null);
            root = jar.getPath("/");
        } else {
            root = Paths.get(info.toURI()).getParent();
        }
        try (Stream<Path> files = Files.walk(root)) {
            if (tweakerOnly(root.resolve("META-INF/MANIFEST.MF"))) {
                System.out.println("not loaded as a mod (TweakClass without ForceLoadAsMod): " + root.toUri());
                return Collections.emptyList();
            }
            List<String> found = new ArrayList<>();
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                if (hasModAnnotation(Files.readAllBytes(file))) {
                    String name = root.relativize(file).toString();
                    found.add(name.substring(0, name.length() - 6).replace('/', '.'));
                }
            }
            // Mods load in class-name order within each root, while FML orders them by their
            // declared dependencies.
            Collections.sort(found);
            return found;
        } finally {
            if (jar != null) {
                jar.close();
            }
        }
    }

    private static boolean tweakerOnly(Path manifest) throws Exception {
        if (!Files.exists(manifest)) {
            return false;
        }
        Attributes attributes = Game.mainAttributes(manifest.toUri().toURL());
        return attributes.getValue("TweakClass") != null && !"true".equalsIgnoreCase(attributes.getValue("ForceLoadAsMod"));
    }

    private static boolean hasModAnnotation(byte[] bytes) {
        boolean[] found = {false};
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                found[0] |= "Lnet/minecraftforge/fml/common/Mod;".equals(descriptor);
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return found[0];
    }
}

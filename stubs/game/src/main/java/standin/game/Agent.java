// The stand-in game's launcher agent: bootstraps the real Mixin and MixinExtras, adds every mod's mixin
// configs as Forge's Mixin tweaker and the Fabric loader do, and, as each game class loads, opens the fields the mods'
// access transformers and wideners name, then runs Mixin on it. Its main writes those classes opened, for compiling.
package standin.game;

import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Set;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Agent {

    /**
     * Writes the game classes whose fields the mods on the class path open, opened, to the folder args[0]: the game a
     * mod compiles against, as its loader's development tools give it.
     */
    public static void main(String[] args) throws IOException {
        for (Map.Entry<String, Set<String>> entry : Game.openedFields().entrySet()) {
            Path file = Paths.get(args[0], entry.getKey() + ".class");
            Files.createDirectories(file.getParent());
            Files.write(file, Game.open(new ClassReader(entry.getKey()), entry.getValue()));
        }
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : Game.mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinExtrasBootstrap.init();
        Map<String, Set<String>> opened = Game.openedFields();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || !(name.startsWith("net/minecraft/")
                        || name.startsWith("net/minecraftforge/") || name.startsWith("com/mojang/"))) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    Set<String> fields = opened.get(name);
                    byte[] game = fields == null ? bytes : Game.open(new ClassReader(bytes), fields);
                    return MixinService.transformer.transformClassBytes(className, className, game);
                } catch (Throwable t) {
                    // A mixin that does not apply fails the run, as it fails the game.
                    System.err.println("Mixin failed on " + name);
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}

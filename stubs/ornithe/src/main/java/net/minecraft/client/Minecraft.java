// Stand-in for Minecraft 1.8.9's client singleton (Ornithe names), only what the mods call.
package net.minecraft.client;

import net.minecraft.unmapped.C_04107818;
import net.minecraft.unmapped.C_52500310;
import net.minecraft.unmapped.C_84615110;
import net.minecraft.unmapped.SkinManager;
import net.minecraft.unmapped.TextureManager;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft m_20213497() {
        return INSTANCE;
    }

    /** The open screen, null in the world. */
    public Object f_70816363;
    private final net.minecraft.unmapped.C_83717615 blockAtlas = new net.minecraft.unmapped.C_83717615();

    public net.minecraft.unmapped.C_83717615 m_62864302() {
        return blockAtlas;
    }
    /** Game folder, textures, skins, item renderer, models, assets (class path assets/). */
    public java.io.File f_25803373 = standin.game.Game.dir().toFile();
    private final TextureManager textures = new TextureManager();
    private final SkinManager skins = new SkinManager();
    public final C_84615110 itemRenderer = new C_84615110();
    public final C_04107818 models = new C_04107818();
    private final C_52500310 resources = id -> {
        java.io.InputStream in = Minecraft.class.getResourceAsStream("/assets/" + id.namespace + "/" + id.path);
        if (in == null) {
            throw new java.io.FileNotFoundException(id.toString());
        }
        return () -> in;
    };

    public TextureManager m_65924382() { return textures; }
    public SkinManager m_00917909() { return skins; }
    public C_52500310 m_11332062() { return resources; }

    /** The player, while in a world. */
    public net.minecraft.unmapped.C_57778754 f_28396371;
    /** The client world, while in one; its Ornithe name is not known from the mods, so it has a plain name. */
    public net.minecraft.unmapped.World world;
    /** The stand-in game's signed-in session, current server address and chat box. */
    public Session session;
    public String server;
    public final net.minecraft.unmapped.C_51094326 chat = new net.minecraft.unmapped.C_51094326();
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();

    public Session m_69521290() {
        return session;
    }

    /** Runs the task on the game thread, at the next tick. */
    public void m_78135006(Runnable task) {
        tasks.add(task);
    }

    /** One game tick: runs the queued tasks. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    /** The game stops. */
    public void stop() {
        net.ornithemc.osl.lifecycle.api.client.MinecraftClientEvents.STOP.invoke(this);
    }
}

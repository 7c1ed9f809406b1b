// Stand-in for OSL's client lifecycle events, only what the mods call.
package net.ornithemc.osl.lifecycle.api.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;

public final class MinecraftClientEvents {

    /** Fired when the game stops. */
    public static final Event STOP = new Event();

    public static final class Event {
        private final List<Consumer<Minecraft>> listeners = new CopyOnWriteArrayList<>();

        public void register(Consumer<Minecraft> listener) {
            listeners.add(listener);
        }

        public void invoke(Minecraft minecraft) {
            for (Consumer<Minecraft> listener : listeners) {
                listener.accept(minecraft);
            }
        }
    }
}

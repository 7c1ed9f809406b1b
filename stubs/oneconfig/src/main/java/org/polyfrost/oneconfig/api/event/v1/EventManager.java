// Stand-in for OneConfig v1's EventManager, only what the mods call; posts HypixelLocationEvent on arrival on Hypixel.
package org.polyfrost.oneconfig.api.event.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.unmapped.C_88014908;
import org.polyfrost.oneconfig.api.event.v1.events.HypixelLocationEvent;
import org.polyfrost.oneconfig.api.hypixel.v1.HypixelUtils;

public final class EventManager {

    private static final List<Object[]> HANDLERS = new CopyOnWriteArrayList<>();

    static {
        C_88014908.JOINED.add(() -> {
            if (HypixelUtils.isHypixel()) post(new HypixelLocationEvent());
        });
    }

    public static <T> void register(Class<T> type, Consumer<T> handler) {
        HANDLERS.add(new Object[]{type, handler});
    }

    @SuppressWarnings("unchecked")
    public static void post(Object event) {
        for (Object[] h : HANDLERS) {
            if (((Class<?>) h[0]).isInstance(event)) ((Consumer<Object>) h[1]).accept(event);
        }
    }
}

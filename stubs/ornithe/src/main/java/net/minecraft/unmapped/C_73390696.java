// Stand-in for Minecraft 1.8.9's block entity render dispatcher (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C_73390696 {
    public static final C_73390696 INSTANCE = new C_73390696();
    public final Map<Class<?>, C_62577213<?>> renderers = new HashMap<>();
    /** What the chest, ender chest and beacon renderers drew. */
    public final List<C_40735137> drawn = new ArrayList<>();

    private C_73390696() {
        renderers.put(C_51369719.class, new Drawing<>(false));
        renderers.put(C_85546361.class, new Drawing<>(false));
        renderers.put(C_92307791.class, new Drawing<>(true));
        renderers.put(C_22460678.class, new C_64763561());
        renderers.put(C_13509111.class, new C_05222927());
        renderers.put(C_44755940.class, new C_29751036());
    }

    @SuppressWarnings("unchecked")
    public <T extends C_40735137> C_62577213<T> m_35890212(C_40735137 blockEntity) {
        return blockEntity == null ? null : (C_62577213<T>) renderers.get(blockEntity.getClass());
    }

    /** Draws the block entity with its renderer, if it has one. */
    public void render(C_40735137 blockEntity, float tickDelta) {
        C_62577213<C_40735137> renderer = m_35890212(blockEntity);
        if (renderer != null) {
            renderer.render(blockEntity, 0, 0, 0, tickDelta, -1);
        }
    }

    private class Drawing<T extends C_40735137> extends C_62577213<T> {
        private final boolean global;

        Drawing(boolean global) {
            this.global = global;
        }

        @Override
        public void render(T blockEntity, double x, double y, double z, float tickDelta, int miningProgress) {
            drawn.add(blockEntity);
        }

        @Override
        public boolean m_83847892() {
            return global;
        }
    }
}

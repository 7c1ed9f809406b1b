// Stand-in for Minecraft 1.8.9's block state (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class C_15815210 {
    private final C_06229646 container;
    /** Each property's value. */
    public final Map<C_35946071<?>, Comparable<?>> values;

    C_15815210(C_06229646 container, Map<C_35946071<?>, Comparable<?>> values) {
        this.container = container;
        this.values = values;
    }

    public C_81592558 m_41958956() {
        return container.block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_55588988(C_35946071<T> property) {
        return (T) values.get(property);
    }

    public <T extends Comparable<T>> C_15815210 m_58033855(C_35946071<T> property, T value) {
        if (!values.containsKey(property) || !property.values.contains(value)) {
            throw new IllegalArgumentException(property.name + "=" + value + " not in " + this);
        }
        Map<C_35946071<?>, Comparable<?>> with = new HashMap<>(values);
        with.put(property, value);
        return container.states.get(with);
    }

    /** The blockstate file's variant name: name=value by property name, or "normal". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String variant() {
        Map<String, String> sorted = new TreeMap<>();
        values.forEach((p, v) -> sorted.put(p.name, ((C_35946071) p).name((Comparable) v)));
        return sorted.isEmpty() ? "normal" : sorted.toString().replaceAll("[{} ]", "");
    }

    /**
     * A state with no properties prints here as block[normal]; the game prints just the block
     * name.
     */
    @Override
    public String toString() {
        return m_41958956() + "[" + variant() + "]";
    }
}

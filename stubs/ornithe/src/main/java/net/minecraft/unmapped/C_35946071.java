// Stand-in for Minecraft 1.8.9's block state property (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class C_35946071<T extends Comparable<T>> {
    public final String name;
    public final List<T> values;

    protected C_35946071(String name, Collection<T> values) {
        this.name = name;
        this.values = new ArrayList<>(values);
    }

    public String name(T value) {
        return value instanceof StringIdentifiable ? ((StringIdentifiable) value).id() : value.toString();
    }
}

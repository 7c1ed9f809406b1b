// Stand-in for Minecraft 1.8.9's block state container (Ornithe names): every state of a block.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class C_06229646 {
    final C_81592558 block;
    final Map<Map<C_35946071<?>, Comparable<?>>, C_15815210> states = new LinkedHashMap<>();

    public C_06229646(C_81592558 block, C_35946071<?>... properties) {
        this.block = block;
        List<Map<C_35946071<?>, Comparable<?>>> all = new ArrayList<>();
        all.add(new HashMap<>());
        // Properties are combined in the order given, while vanilla sorts them by name first, so
        // the order of states() can differ.
        for (C_35946071<?> property : properties) {
            List<Map<C_35946071<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<C_35946071<?>, Comparable<?>> values : all) {
                for (Comparable<?> value : property.values) {
                    Map<C_35946071<?>, Comparable<?>> with = new HashMap<>(values);
                    with.put(property, value);
                    next.add(with);
                }
            }
            all = next;
        }
        for (Map<C_35946071<?>, Comparable<?>> values : all) {
            states.put(values, new C_15815210(this, Collections.unmodifiableMap(values)));
        }
    }

    public List<C_15815210> states() {
        return new ArrayList<>(states.values());
    }
}

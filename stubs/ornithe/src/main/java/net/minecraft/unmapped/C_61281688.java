// Stand-in for Minecraft 1.8.9's enum block state property (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.Arrays;
import java.util.Collection;

public class C_61281688<T extends Enum<T> & StringIdentifiable> extends C_35946071<T> {
    protected C_61281688(String name, Collection<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T> & StringIdentifiable> C_61281688<T> m_59606550(String name, Class<T> type) {
        return new C_61281688<>(name, Arrays.asList(type.getEnumConstants()));
    }
}

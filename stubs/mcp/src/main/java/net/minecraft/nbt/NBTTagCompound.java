// Stand-in for Minecraft 1.8.9's NBTTagCompound (SRG names): strings and compounds by key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public NBTTagCompound put(String key, Object value) {
        tags.put(key, value);
        return this;
    }

    public Set<String> keys() {
        return tags.keySet();
    }

    /** Type 8 is a string, 10 a compound. */
    public boolean func_150297_b(String key, int type) {
        Object tag = tags.get(key);
        return tag instanceof String ? type == 8 : tag instanceof NBTTagCompound && type == 10;
    }

    public NBTTagCompound func_74775_l(String key) {
        Object tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public String func_74779_i(String key) {
        Object tag = tags.get(key);
        return tag instanceof String ? (String) tag : "";
    }
}

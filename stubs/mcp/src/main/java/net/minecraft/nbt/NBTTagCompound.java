// Stand-in for Minecraft 1.8.9's NBTTagCompound (SRG names): strings (type 8) and compounds (type 10) by key.
package net.minecraft.nbt;

public class NBTTagCompound {
    public final java.util.Map<String, Object> tags = new java.util.LinkedHashMap<>();

    public NBTTagCompound put(String key, Object value) {
        tags.put(key, value);
        return this;
    }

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

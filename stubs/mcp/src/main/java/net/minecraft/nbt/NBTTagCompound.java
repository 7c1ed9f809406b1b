// Stand-in for Minecraft 1.8.9's NBTTagCompound (SRG names): strings (8) and compounds (10).
package net.minecraft.nbt;

public class NBTTagCompound {
    public final java.util.Map<String, Object> tags = new java.util.LinkedHashMap<>();

    public NBTTagCompound put(String key, Object value) {
        tags.put(key, value);
        return this;
    }

    /**
     * Only 8 and 10 match, while Minecraft also matches numeric types and 99.
     */
    public boolean func_150297_b(String key, int type) { return tags.get(key) instanceof String ? type == 8 : tags.get(key) instanceof NBTTagCompound && type == 10; }
    public NBTTagCompound func_74775_l(String key) { return tags.get(key) instanceof NBTTagCompound ? (NBTTagCompound) tags.get(key) : new NBTTagCompound(); }
    public String func_74779_i(String key) { return tags.get(key) instanceof String ? (String) tags.get(key) : ""; }
}

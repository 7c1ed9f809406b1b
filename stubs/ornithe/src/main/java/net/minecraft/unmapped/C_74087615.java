// Stand-in for Minecraft 1.8.9's NBTTagCompound (Ornithe names): strings (8) and compounds (10).
package net.minecraft.unmapped;

public class C_74087615 {
    public final java.util.Map<String, Object> tags = new java.util.LinkedHashMap<>();

    public C_74087615 put(String key, Object value) {
        tags.put(key, value);
        return this;
    }

    /**
     * Only ids 8 and 10 ever match here, unlike Minecraft, which handles every tag id.
     */
    public boolean m_14958915(String key, int type) { return tags.get(key) instanceof String ? type == 8 : tags.get(key) instanceof C_74087615 && type == 10; }
    public C_74087615 m_81819352(String key) { return tags.get(key) instanceof C_74087615 ? (C_74087615) tags.get(key) : new C_74087615(); }
    public String m_47517355(String key) { return tags.get(key) instanceof String ? (String) tags.get(key) : ""; }
}

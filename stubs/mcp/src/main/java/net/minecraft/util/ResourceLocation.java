// Stand-in for Minecraft 1.8.9's ResourceLocation (SRG names).
package net.minecraft.util;

public class ResourceLocation {
    protected final String domain, path;

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        // Keeps case, unlike Minecraft, which lowercases domain and path.
        domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        path = location.substring(colon + 1);
    }

    public String func_110624_b() { return domain; }
    public String func_110623_a() { return path; }
    @Override public String toString() { return domain + ":" + path; }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && toString().equals(o.toString()); }
}

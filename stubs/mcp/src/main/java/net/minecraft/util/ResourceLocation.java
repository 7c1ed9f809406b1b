// Stand-in for Minecraft 1.8.9's ResourceLocation (MCP/SRG names): domain and path.
package net.minecraft.util;

public class ResourceLocation {
    protected final String domain, path;

    public ResourceLocation(String location) {
        domain = location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft";
        path = location.substring(location.indexOf(':') + 1);
    }

    public String func_110624_b() {
        return domain;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}

// Stand-in for Minecraft 1.8.9's ResourceLocation (Ornithe names).
package net.minecraft.unmapped;

public class C_22168528 {
    public final String namespace, path;

    public C_22168528(String id) {
        // ":path" gives an empty namespace here; the game uses minecraft.
        int colon = id.indexOf(':');
        namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        path = id.substring(colon + 1);
    }

    public String m_88974028() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public boolean equals(Object o) { return o instanceof C_22168528 && toString().equals(o.toString()); }
}

// Stand-in for Minecraft 1.8.9's ResourceLocation (Ornithe names): namespace and path.
package net.minecraft.unmapped;

public class C_22168528 {
    public final String namespace, path;

    public C_22168528(String id) {
        namespace = id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft";
        path = id.substring(id.indexOf(':') + 1);
    }

    public String m_88974028() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof C_22168528 && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}

// Stand-in for Minecraft 1.8.9's block position (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public final class C_32594356 {
    public final int x, y, z;

    public C_32594356(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public C_32594356 m_39481470(C_28786548 direction) {
        return m_24883721(direction, 1);
    }

    public C_32594356 m_24883721(C_28786548 direction, int distance) {
        return new C_32594356(x + direction.x * distance, y + direction.y * distance, z + direction.z * distance);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof C_32594356 && ((C_32594356) o).x == x && ((C_32594356) o).y == y && ((C_32594356) o).z == z;
    }

    /**
     * The game's Vec3i hashes as (y + z * 31) * 31 + x instead.
     */
    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }
}

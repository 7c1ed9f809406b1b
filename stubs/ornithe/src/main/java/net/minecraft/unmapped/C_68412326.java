// Stand-in for Minecraft 1.8.9's texture stitcher (Ornithe names), only what the mods call: rows of a fixed width.
package net.minecraft.unmapped;

public class C_68412326 {
    private final int width;
    private int free;

    public C_68412326(int width) {
        this.width = free = width;
    }

    /** Places the sprite in the row, turned if it only fits so; else starts a new row. */
    public boolean m_04056055(C_87088537 holder) {
        if (holder.width() > free) {
            holder.m_41723328();
            if (holder.width() > free) {
                holder.m_41723328();
                return m_22383733(holder);
            }
        }
        free -= holder.width();
        return true;
    }

    /** Starts a new row, with a sprite taller than wide laid flat. */
    public boolean m_22383733(C_87088537 holder) {
        if (holder.width() < holder.height()) {
            holder.m_41723328();
        }
        free = width - holder.width();
        return free >= 0;
    }

    public static class C_87088537 {
        private final C_74688326 sprite;
        public boolean rotated;

        public C_87088537(C_74688326 sprite) {
            this.sprite = sprite;
        }

        public C_74688326 m_29247715() {
            return sprite;
        }

        public void m_41723328() {
            rotated = !rotated;
        }

        int width() {
            return rotated ? sprite.m_32165798() : sprite.m_84112139();
        }

        int height() {
            return rotated ? sprite.m_84112139() : sprite.m_32165798();
        }
    }
}

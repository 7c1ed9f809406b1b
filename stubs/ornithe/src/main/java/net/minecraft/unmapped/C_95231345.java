// Stand-in for Minecraft 1.8.9's chat text component (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.List;

public interface C_95231345 {

    /** The plain text of this component and its siblings. */
    String m_30058393();

    C_50927867 m_07293437();

    List<C_95231345> m_45452323();
}

// Stand-in for Minecraft 1.8.9's IBakedModel (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

import java.util.List;

public interface C_41102159 {
    List<C_85259637> m_14859469(C_28786548 face);

    List<C_85259637> m_89748930();

    boolean m_30380995();

    boolean m_39719062();

    boolean m_77851320();

    C_74688326 m_65873915();

    C_83604618 m_61455214();
}

// Stand-in for Minecraft 1.8.9's plain baked model; the mods never name it, so it has a plain name. One quad a face.
package net.minecraft.unmapped;

import java.util.Collections;
import java.util.List;

public class BakedModel implements C_41102159 {
    private final List<C_85259637> quads = Collections.singletonList(new C_85259637());

    public List<C_85259637> m_14859469(C_28786548 face) { return quads; }
    public List<C_85259637> m_89748930() { return quads; }
    public boolean m_30380995() { return true; }
    public boolean m_39719062() { return false; }
    public boolean m_77851320() { return false; }
    public C_74688326 m_65873915() { return null; }
    public C_83604618 m_61455214() { return null; }
}

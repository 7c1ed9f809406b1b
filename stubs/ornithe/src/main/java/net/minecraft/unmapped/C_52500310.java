// Stand-in for Minecraft 1.8.9's IResourceManager (Ornithe names).
package net.minecraft.unmapped;

import java.io.IOException;

public interface C_52500310 {
    Resource m_47960211(C_22168528 id) throws IOException;
}

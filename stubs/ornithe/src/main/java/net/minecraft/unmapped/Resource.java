// Stand-in for Minecraft 1.8.9's IResource; never named by the mods, so a plain name.
package net.minecraft.unmapped;

import java.io.InputStream;

public interface Resource {
    InputStream m_96038928();
}

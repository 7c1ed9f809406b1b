// Stand-in for Minecraft 1.8.9's IResource (SRG names).
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}

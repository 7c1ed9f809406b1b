// Stand-in for Minecraft 1.8.9's ITextureObject (Ornithe names).
package net.minecraft.unmapped;

public interface C_65241354 {
    int glId();
}

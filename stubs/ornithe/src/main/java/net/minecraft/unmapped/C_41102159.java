// Stand-in for Minecraft 1.8.9's IBakedModel (Ornithe names), only what the mods and the item renderer call.
package net.minecraft.unmapped;

public interface C_41102159 {
    C_74688326 m_65873915();
}

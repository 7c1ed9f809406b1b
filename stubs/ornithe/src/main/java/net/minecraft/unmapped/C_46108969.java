// Stand-in for Minecraft 1.8.9's block view of a world (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public interface C_46108969 {
    C_40735137 m_40611090(C_32594356 pos);

    C_15815210 m_77852500(C_32594356 pos);
}

// Stand-in for Minecraft 1.8.9's hover event (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_47749898 {

    public enum C_56863378 { f_02587035 }

    private final C_56863378 action;
    private final C_95231345 value;

    public C_47749898(C_56863378 action, C_95231345 value) {
        this.action = action;
        this.value = value;
    }

    public C_56863378 m_79491412() {
        return action;
    }

    public C_95231345 m_20031545() {
        return value;
    }
}

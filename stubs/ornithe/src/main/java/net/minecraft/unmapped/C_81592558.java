// Stand-in for Minecraft 1.8.9's Block (Ornithe names), only what the mods call.
package net.minecraft.unmapped;

public class C_81592558 {
    /** The registry name, e.g. minecraft:chest (set by Blocks). */
    String id;
    public final C_06229646 stateContainer;
    private C_15815210 defaultState;

    public C_81592558(C_89604096 material) {
        stateContainer = m_74806612();
        defaultState = baseState();
    }

    protected C_06229646 m_74806612() {
        return new C_06229646(this);
    }

    protected final C_15815210 baseState() {
        return stateContainer.states().get(0);
    }

    protected final void setDefaultState(C_15815210 state) {
        defaultState = state;
    }

    public final C_15815210 defaultState() {
        return defaultState;
    }

    /** The state as drawn: properties that come from the world. */
    public C_15815210 m_43334227(C_15815210 state, C_46108969 world, C_32594356 pos) {
        return state;
    }

    /** Render type: 3 draws the baked block model, -1 and 2 draw nothing from the chunk. */
    public int m_43136364() {
        return 3;
    }

    @Override
    public String toString() {
        return id;
    }
}

// Stand-in for Minecraft 1.8.9's entity attribute instance; the mods never name this class, so it has a plain name.
package net.minecraft.unmapped;

public class AttributeInstance {
    public double value;

    public AttributeInstance(double value) {
        this.value = value;
    }

    public double m_00130811() {
        return value;
    }
}

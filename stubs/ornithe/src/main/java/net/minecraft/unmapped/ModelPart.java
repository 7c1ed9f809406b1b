// Stand-in for Minecraft 1.8.9's model part; the mods name only its f_44206281 (shown), so the class has a plain name.
package net.minecraft.unmapped;

public class ModelPart {
    public boolean f_44206281 = true;
}

// Stand-in for Minecraft 1.8.9's ModelResourceLocation.
package net.minecraft.client.resources.model;

public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String name, String variant) {
        super(name);
        // Variant is kept as given, while Minecraft lowercases it.
        this.variant = variant;
    }

    @Override public String toString() { return super.toString() + "#" + variant; }
}

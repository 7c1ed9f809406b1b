// Stand-in for Minecraft 1.8.9's DefaultPlayerSkin (SRG names): blank placeholder skins.
package net.minecraft.client.resources;

import net.minecraft.util.ResourceLocation;

public class DefaultPlayerSkin {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png"), ALEX = new ResourceLocation("textures/entity/alex.png");

    public static ResourceLocation func_177335_a() { return STEVE; }
    public static ResourceLocation func_177334_a(java.util.UUID id) { return (id.hashCode() & 1) == 1 ? ALEX : STEVE; }
}

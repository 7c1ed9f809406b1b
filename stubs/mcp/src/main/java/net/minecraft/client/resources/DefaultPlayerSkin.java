// Stand-in for Minecraft 1.8.9's DefaultPlayerSkin (SRG names): a blank placeholder.
package net.minecraft.client.resources;

import net.minecraft.util.ResourceLocation;

public class DefaultPlayerSkin {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");

    public static ResourceLocation func_177335_a() { return STEVE; }
    public static ResourceLocation func_177334_a(java.util.UUID id) { return STEVE; }
}

// Stand-in for Minecraft 1.8.9's BakedQuad: the stand-in's models have no quads.
package net.minecraft.client.renderer.block.model;

public class BakedQuad {
}

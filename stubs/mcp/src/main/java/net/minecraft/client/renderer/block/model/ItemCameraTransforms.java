// Stand-in for Minecraft 1.8.9's ItemCameraTransforms: the stand-in draws items untransformed.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
}

// Stand-in for Minecraft 1.8.9's EnumFacing, only the sides a model is asked for.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}

// Stand-in for Minecraft 1.8.9's Item.
package net.minecraft.item;

public class Item {
}

// Stand-in for Minecraft 1.8.9's GuiScreen: a screen the player has open; nothing of it is drawn here.
package net.minecraft.client.gui;

public class GuiScreen {
}

// Stand-in for Minecraft 1.8.9's client singleton (MCP/SRG names), only what the mods call.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.GuiIngameForge;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public GameSettings field_71474_y = new GameSettings();
    public EntityPlayerSP field_71439_g = new EntityPlayerSP();
    /** Window width and height. */
    public int field_71443_c = 854, field_71440_d = 480;
    public GuiIngame field_71456_v = new GuiIngameForge(this);
    public EntityRenderer field_71460_t = new EntityRenderer(this);

    /** The entity the view follows: the player. */
    public Entity func_175606_aa() {
        return field_71439_g;
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}

// Stand-in for Minecraft 1.8.9's client singleton (MCP/SRG names), only what the mods call.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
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
    /** The screen open, null in game. */
    public GuiScreen field_71462_r;
    public EntityRenderer field_71460_t = new EntityRenderer(this);

    /** The entity the view follows: the player. */
    public Entity func_175606_aa() {
        // Always the player, unlike Minecraft, which keeps the view entity in its own field that
        // can point to another entity, as when spectating.
        return field_71439_g;
    }

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** Game folder, textures, skins, atlas, models, item renderer, assets (class path assets/). */
    public java.io.File field_71412_D = standin.game.Game.dir().toFile();
    private final TextureManager textures = new TextureManager();
    private final SkinManager skins = new SkinManager();
    private final TextureMap atlas = new TextureMap();
    public final ModelManager models = new ModelManager();
    public final RenderItem itemRenderer = new RenderItem();
    private final IResourceManager resources = location -> {
        // Reads only the class path under assets/, unlike Minecraft, which searches its loaded
        // resource packs.
        java.io.InputStream in = Minecraft.class.getResourceAsStream("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (in == null) {
            throw new java.io.FileNotFoundException(location.toString());
        }
        return () -> in;
    };

    public TextureManager func_110434_K() { return textures; }
    public SkinManager func_152342_ad() { return skins; }
    public TextureMap func_147117_R() { return atlas; }
    public IResourceManager func_110442_L() { return resources; }
}

/*
 * Loads the mod through the Forge loader, writes skins into the game directory, builds skull
 * stacks whose owner points at them, and draws those stacks. It then reads the skull_char sprite
 * back out of the bound atlas texture to check the uploaded face, its mip levels, the copy stored
 * on disk and the copy read back after a rebake. The face caches, atlas and profile map are static
 * and shared, so each test bakes first.
 */
package org.seldetec.awruff.legacy_skulls.forge;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.*;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.jupiter.api.*;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.seldetec.awruff.legacy_skulls.core.SkullTextureCache;
import standin.forge.ForgeLoader;

public class LegacySkullsForgeTest {
    static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * Stored faces go to CACHE as HASH.png.
     */
    static final File DIR = MC.field_71412_D, CACHE = new File(DIR, "legacy-skulls/skulls");
    static final ModelResourceLocation SKULL = new ModelResourceLocation("skull_char", "inventory");
    static ModelBakeEvent baked;

    @BeforeAll
    static void start() throws Exception {
        ForgeLoader.load();
        // Registering an instance lets onBake capture each ModelBakeEvent so a test can post it
        // again.
        MinecraftForge.EVENT_BUS.register(new LegacySkullsForgeTest());
    }

    @SubscribeEvent
    public void onBake(ModelBakeEvent event) {
        baked = event;
    }

    /**
     * Writes a 64x64 skin, the face area 8..15 by 8..15 in one colour and row 8 at x 40..47
     * half-transparent white; e.g. i = 9 paints (9,9). It deletes any stored face for the hash and
     * returns what generate builds, the expected sprite.
     */
    static int[] skin(String hash, int color) throws Exception {
        BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 64; i++) {
            skin.setRGB(8 + i % 8, 8 + i / 8, color);
            skin.setRGB(40 + i % 8, 8, 0x80FFFFFF);
        }
        new File(DIR, "skins").mkdirs();
        ImageIO.write(skin, "png", new File(DIR, "skins/" + hash));
        new File(CACHE, hash + ".png").delete();
        return SkullTextureCache.generate(skin);
    }

    static NBTTagCompound owner(String hash) {
        // The id ends in the hash's first two characters, and the textures Value is the file URI
        // of the skin written by skin().
        return new NBTTagCompound().put("Id", "00000000-0000-4000-8000-0000000000" + hash.substring(0, 2)).put("Name", "Owner")
                .put("Properties", new NBTTagCompound().put("textures", new NBTTagCompound().put("Value", new File(DIR, "skins/" + hash).toURI().toString())));
    }

    /**
     * Tests use damage 3 for player skulls and 2 for another kind; owner is either a compound or a
     * plain name string.
     */
    static ItemStack skull(int damage, Object owner) {
        ItemStack stack = new ItemStack(Items.field_151144_bL, 1, damage);
        stack.tag = new NBTTagCompound().put("SkullOwner", owner);
        return stack;
    }

    static void bake() {
        // Running this before a test reads baked is what fills it through onBake.
        MC.models.func_110549_a(MC.func_110442_L());
    }

    static int[] sprite(int level) {
        TextureAtlasSprite sprite = MC.func_147117_R().func_110572_b("minecraft:items/skull_char");
        // The atlas is 64 wide and the sprite 16 at level 0, and each level halves both: level 2
        // gives a 16-wide atlas and a 4x4 sprite.
        int atlas = 64 >> level, size = 16 >> level;
        int[] pixels = new int[atlas * atlas], out = new int[size * size];
        MC.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        // BGRA with UNSIGNED_INT_8_8_8_8_REV packs each texel as ARGB in one int, the same layout
        // BufferedImage.getRGB returns.
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, level, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
        for (int i = 0; i < out.length; i++) {
            // Row is the sprite's first origin getter plus i / size and column the second plus i %
            // size, both shifted down to the level.
            out[i] = pixels[((sprite.func_110967_i() >> level) + i / size) * atlas + (sprite.func_130010_a() >> level) + i % size];
        }
        return out;
    }

    static int[] draw(ItemStack stack, int[] face) throws Exception {
        // Each frame submits an empty task to the worker and waits for it, then sleeps; the loop
        // ends once the sprite equals face or after 100 frames, so a null face always runs all
        // 100.
        for (int frame = 0; frame < 100 && !Arrays.equals(sprite(0), face); frame++) {
            MC.itemRenderer.render(stack);
            SkullTextureCache.worker().submit(() -> { }).get();
            Thread.sleep(20);
        }
        return sprite(0);
    }

    @Test
    void bakeWrapsTheSkullModelOnceAndClearsTheCaches() throws Exception {
        bake();
        // Baking put the wrapper in place; posting the captured event again must not wrap it a
        // second time, so the same instance stays.
        SkullItemModel wrapped = (SkullItemModel) MC.models.getModel(SKULL);
        MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(baked.modelRegistry));
        assertSame(wrapped, MC.models.getModel(SKULL));

        // An empty owner string makes the cache hold an entry for steve.png, which the next bake
        // must drop.
        draw(skull(3, ""), null);
        assertNotNull(SkullTextureCache.get("minecraft:textures/entity/steve.png"));
        bake();
        assertNull(SkullTextureCache.get("minecraft:textures/entity/steve.png"));
    }

    @Test
    void compoundOwnerFaceIsUploadedStoredAndReadFromDiskAfterRestart() throws Exception {
        bake();
        int[] face = skin("a1b2", 0xFF3366CC);
        assertArrayEquals(face, draw(skull(3, owner("a1b2")), face));
        // The third array func_147949_a builds for the face over 4 levels must equal the sprite
        // read at level 2.
        assertArrayEquals(TextureUtil.func_147949_a(4, 16, new int[][]{face})[2], sprite(2));
        File stored = new File(CACHE, "a1b2.png");
        assertArrayEquals(face, ImageIO.read(stored).getRGB(0, 0, 16, 16, null, 0, 16));

        // The stored file is overwritten with one flat colour while the skin stays, so after a
        // rebake a match proves the face was read from disk.
        BufferedImage disk = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int[] diskFace = new int[256];
        Arrays.fill(diskFace, 0xFF112233);
        disk.setRGB(0, 0, 16, 16, diskFace, 0, 16);
        ImageIO.write(disk, "png", stored);
        bake();
        assertArrayEquals(diskFace, draw(skull(3, owner("a1b2")), diskFace));
    }

    @Test
    void ownerNameIsLookedUpOnce() throws Exception {
        AtomicInteger lookups = new AtomicInteger();
        // Replaces the profile map with one counting getOrDefault calls; drawing the named skull
        // twice must look the name up once.
        TileEntitySkull.profiles = new ConcurrentHashMap<String, GameProfile>() {
            @Override
            public GameProfile getOrDefault(Object name, GameProfile fallback) {
                lookups.incrementAndGet();
                return super.getOrDefault(name, fallback);
            }
        };
        TileEntitySkull.profiles.put("Named", NBTUtil.func_152459_a(owner("c3d4")));
        bake();
        int[] face = skin("c3d4", 0xFFAA5500);
        assertArrayEquals(face, draw(skull(3, "Named"), face));
        draw(skull(3, "Named"), null);
        assertEquals(1, lookups.get());
    }

    /** Forge asks the skull_char model for any stack drawn with it; only player skulls change the sprite. */
    @Test
    void otherSkullLeavesSpriteAlone() throws Exception {
        bake();
        // The sprite right after a bake, before any player skull is drawn, is the reference.
        int[] blank = sprite(0);
        skin("e5f6", 0xFF00FF00);
        SkullItemModel model = (SkullItemModel) MC.models.getModel(SKULL);
        // Calls handleItemState directly with a damage-2 stack twenty times, draining the worker
        // each time, since Forge asks this model for stacks that are not player skulls as well.
        for (int frame = 0; frame < 20; frame++) {
            model.handleItemState(skull(2, owner("e5f6")));
            SkullTextureCache.worker().submit(() -> { }).get();
            Thread.sleep(20);
        }
        assertArrayEquals(blank, sprite(0));
    }
}

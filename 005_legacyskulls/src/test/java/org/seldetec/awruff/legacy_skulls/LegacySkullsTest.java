/*
 * Loads the mod through the Fabric loader, then reloads models, writes skins, draws skull stacks
 * through the item renderer, and reads the skull_char sprite back from the bound atlas. It checks
 * the uploaded face and its mips, the file stored on disk and read back after a reload, a single
 * name lookup, that other skull types leave the sprite alone, and that a stored face of the wrong
 * size is rebuilt. Caches, atlas and profile map are static and shared, so every test reloads
 * first.
 */
package org.seldetec.awruff.legacy_skulls;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.*;
import org.junit.jupiter.api.*;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.seldetec.awruff.legacy_skulls.core.SkullTextureCache;
import standin.fabric.FabricLoader;

class LegacySkullsTest {
    static final Minecraft MC = Minecraft.m_20213497();
    /**
     * Stored faces go to CACHE as HASH.png.
     */
    static final File DIR = MC.f_25803373, CACHE = new File(DIR, "legacy-skulls/skulls");

    @BeforeAll
    static void start() throws Exception {
        FabricLoader.load();
    }

    /** A skin at DIR/skins/HASH: a face of one colour, a half-transparent hat row; returns its face as generate builds it. */
    static int[] skin(String hash, int color) throws Exception {
        BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        // i runs 0..63: the face pixel is (8 + i % 8, 8 + i / 8), so i = 9 paints (9,9); the hat
        // row x 40..47 is written eight times over.
        for (int i = 0; i < 64; i++) {
            skin.setRGB(8 + i % 8, 8 + i / 8, color);
            skin.setRGB(40 + i % 8, 8, 0x80FFFFFF);
        }
        new File(DIR, "skins").mkdirs();
        ImageIO.write(skin, "png", new File(DIR, "skins/" + hash));
        // Removing the stored face makes the next draw build it from the skin.
        new File(CACHE, hash + ".png").delete();
        return SkullTextureCache.generate(skin);
    }

    static C_74087615 owner(String hash) {
        // The id ends in the hash's first two characters, and the textures Value is the file URI
        // of the skin just written.
        return new C_74087615().put("Id", "00000000-0000-4000-8000-0000000000" + hash.substring(0, 2)).put("Name", "Owner")
                .put("Properties", new C_74087615().put("textures", new C_74087615().put("Value", new File(DIR, "skins/" + hash).toURI().toString())));
    }

    static C_88708284 skull(int damage, Object owner) {
        // Damage 3 is used for player skulls and 2 for another kind; SkullOwner is a compound or a
        // plain name.
        C_88708284 stack = new C_88708284(C_97448347.f_53685217);
        stack.damage = damage;
        stack.nbt = new C_74087615().put("SkullOwner", owner);
        return stack;
    }

    static void reload() {
        MC.models.m_94505059(MC.m_11332062());
    }

    /** The skull sprite's pixels at a mip level, read back from the atlas texture. */
    static int[] sprite(int level) {
        C_74688326 sprite = MC.m_62864302().m_09307214("minecraft:items/skull_char");
        // Each mip level halves the 64-wide atlas and the 16-wide sprite: level 2 gives 16 and 4.
        int atlas = 64 >> level, size = 16 >> level;
        int[] pixels = new int[atlas * atlas], out = new int[size * size];
        MC.m_65924382().m_69671809(C_83717615.f_81085627);
        // BGRA with UNSIGNED_INT_8_8_8_8_REV packs each texel as ARGB, as BufferedImage.getRGB
        // returns it.
        GL11.glGetTexImage(GL11.GL_TEXTURE_2D, level, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixels);
        for (int i = 0; i < out.length; i++) {
            out[i] = pixels[((sprite.y >> level) + i / size) * atlas + (sprite.x >> level) + i % size];
        }
        return out;
    }

    /** Draws the stack, each frame after the worker is done, until the sprite holds the face or 100 frames pass. */
    static int[] draw(C_88708284 stack, int[] face) throws Exception {
        for (int frame = 0; frame < 100 && !Arrays.equals(sprite(0), face); frame++) {
            MC.itemRenderer.render(stack);
            // Waiting on an empty task lets work already queued on the worker finish before the
            // sprite is read again.
            SkullTextureCache.worker().submit(() -> { }).get();
            Thread.sleep(20);
        }
        return sprite(0);
    }

    @Test
    void compoundOwnerFaceIsUploadedStoredAndReadFromDiskAfterRestart() throws Exception {
        reload();
        int[] face = skin("a1b2", 0xFF3366CC);
        assertArrayEquals(face, draw(skull(3, owner("a1b2")), face));
        // The third array m_28907107 builds for the face over 4 levels must equal the sprite at
        // level 2.
        assertArrayEquals(C_88095733.m_28907107(4, 16, new int[][]{face})[2], sprite(2));
        File stored = new File(CACHE, "a1b2.png");
        assertArrayEquals(face, ImageIO.read(stored).getRGB(0, 0, 16, 16, null, 0, 16));

        // The stored file is overwritten with one flat colour while the skin stays, so a match
        // after reload proves the face came from disk.
        BufferedImage disk = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int[] diskFace = new int[256];
        Arrays.fill(diskFace, 0xFF112233);
        disk.setRGB(0, 0, 16, 16, diskFace, 0, 16);
        ImageIO.write(disk, "png", stored);
        reload();
        assertArrayEquals(diskFace, draw(skull(3, owner("a1b2")), diskFace));
    }

    @Test
    void ownerNameIsLookedUpOnce() throws Exception {
        AtomicInteger lookups = new AtomicInteger();
        // Replaces the profile map with one counting getOrDefault calls.
        C_44755940.profiles = new ConcurrentHashMap<String, GameProfile>() {
            @Override
            public GameProfile getOrDefault(Object name, GameProfile fallback) {
                lookups.incrementAndGet();
                return super.getOrDefault(name, fallback);
            }
        };
        C_44755940.profiles.put("Named", C_07353186.m_90160820(owner("c3d4")));
        reload();
        int[] face = skin("c3d4", 0xFFAA5500);
        assertArrayEquals(face, draw(skull(3, "Named"), face));
        // With a null face the second draw runs all 100 frames, giving every chance for another
        // lookup, yet the count must stay at 1.
        draw(skull(3, "Named"), null);
        assertEquals(1, lookups.get());
    }

    @Test
    void otherSkullLeavesSpriteAlone() throws Exception {
        reload();
        int[] blank = sprite(0);
        skin("e5f6", 0xFF00FF00);
        // A damage-2 stack drawn for 100 frames must leave the sprite as it was right after
        // reload.
        assertArrayEquals(blank, draw(skull(2, owner("e5f6")), null));
    }

    @Test
    void cachedFaceOfAnotherSizeIsRebuiltFromTheSkin() throws Exception {
        reload();
        int[] face = skin("b0b0", 0xFF445566);
        CACHE.mkdirs();
        // An 8x8 file at the face's path does not have the 16x16 size, so the draw must rebuild
        // the face from the skin.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(CACHE, "b0b0.png"));
        assertArrayEquals(face, draw(skull(3, owner("b0b0")), face));
    }
}

/*
 * Replaces the 16 by 16 skull_char sprite in the item atlas with a face built from a skull stack's
 * owner, doing every slow step on the SkullTextureCache worker thread. prepare drives the path:
 * readProfile turns the stack's SkullOwner tag into a GameProfile, resolveSkin maps the profile to
 * a skin location through an Owner record, pixels gets the built face or queues its building, and
 * upload writes the face and its mip levels into the atlas. While any look-up or build is pending,
 * these steps return null or the default skin, so later prepare calls pick up the finished result.
 */
package org.seldetec.awruff.legacy_skulls.client;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.unmapped.C_07353186;
import net.minecraft.unmapped.C_22168528;
import net.minecraft.unmapped.C_24605386;
import net.minecraft.unmapped.C_40996800;
import net.minecraft.unmapped.C_44755940;
import net.minecraft.unmapped.C_63022874;
import net.minecraft.unmapped.C_65241354;
import net.minecraft.unmapped.C_74087615;
import net.minecraft.unmapped.C_74688326;
import net.minecraft.unmapped.C_83717615;
import net.minecraft.unmapped.C_88095733;
import net.minecraft.unmapped.C_88708284;
import net.minecraft.unmapped.C_97448347;

import org.seldetec.awruff.legacy_skulls.core.LegacySkulls;
import org.seldetec.awruff.legacy_skulls.core.SkullTextureCache;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/** Draws the skull owner's face onto the {@code skull_char} item icon. */
public class PlayerSkullTexture {

    /** The skull block's player head variant. */
    public static final int PLAYER_SKULL_METADATA = 3;

    private static final String SPRITE_NAME = "minecraft:items/skull_char";
    private static final String SKIN_PREFIX = "skins/";
    private static final int SIZE = 16;

    /**
     * Keyed by the profile's UUID, or by its name when it has no id, so each owner's skin look-up
     * is queued once until clearCache.
     */
    private static final Map<Object, Owner> OWNERS = new ConcurrentHashMap<>();
    /**
     * Finished name look-ups. A failed look-up still stores the name-only profile, so it is not
     * retried until clearCache.
     */
    private static final Map<String, GameProfile> NAMED = new ConcurrentHashMap<>();
    /**
     * Names with a queued look-up; this stops a second task for the same name.
     */
    private static final Set<String> LOOKING_UP = ConcurrentHashMap.newKeySet();
    /**
     * Sized for level 0 (16 * 16 = 256 ints) and reused for every mip level and every upload.
     */
    private static final IntBuffer BUFFER = BufferUtils.createIntBuffer(SIZE * SIZE);

    /**
     * uploaded is the skin whose face was last written over this sprite; both are reset together
     * when the atlas hands back a different sprite object.
     */
    private static C_74688326 sprite;
    private static C_22168528 uploaded;
    /**
     * Set on the first prepare that finds an atlas; clearCache leaves it set, so the cache
     * directory is only set once.
     */
    private static boolean started;

    /**
     * Worker tasks that are already queued keep running and may put entries back into NAMED and
     * the face cache after this clear.
     */
    public static void clearCache() {
        SkullTextureCache.clear();
        OWNERS.clear();
        NAMED.clear();
        LOOKING_UP.clear();
        sprite = null;
        uploaded = null;
    }

    /**
     * Replaces the {@code skull_char} frame with the owner's face.
     */
    public static void prepare(C_88708284 stack) {
        // Goes on only when m_23235460 is C_97448347.f_53685217 and the metadata is 3.
        if (stack == null
                || stack.m_23235460() != C_97448347.f_53685217
                || stack.m_21098843() != PLAYER_SKULL_METADATA) {
            return;
        }

        Minecraft minecraft = Minecraft.m_20213497();
        C_83717615 atlas = minecraft.m_62864302();
        if (atlas == null) {
            return;
        }

        if (!started) {
            started = true;
            SkullTextureCache.init(minecraft.f_25803373);
        }

        C_74688326 skullSprite = atlas.m_09307214(SPRITE_NAME);
        // upload writes SIZE-sized squares at the sprite's origin, so a sprite of any other name
        // or size is left alone.
        if (skullSprite == null || !SPRITE_NAME.equals(skullSprite.m_27627210())) {
            return;
        }
        if (skullSprite.m_84112139() != SIZE || skullSprite.m_32165798() != SIZE) {
            return;
        }

        // Compared by identity, so a rebuilt atlas with a new sprite forces the face to be written
        // again.
        if (skullSprite != sprite) {
            sprite = skullSprite;
            uploaded = null;
        }

        GameProfile profile = readProfile(stack);
        C_22168528 skin = resolveSkin(profile);
        int[] pixels = pixels(skin);
        // Example: while the owner's own skin is still being built, the face of their id-derived
        // default skin is shown instead; a later call swaps in the real one.
        if (pixels == null) {
            skin = defaultSkin(profile);
            pixels = pixels(skin);
        }
        // If neither face is ready, the sprite keeps whatever was uploaded before. The same skin
        // is never uploaded twice in a row.
        if (pixels == null || skin.equals(uploaded)) {
            return;
        }

        upload(minecraft, atlas, pixels);
        uploaded = skin;
    }

    /**
     * Tag type 10 (compound) is read as a full profile; a non-empty type 8 (string) is a name that
     * needs a look-up and gives null until that finishes.
     */
    private static GameProfile readProfile(C_88708284 stack) {
        if (!stack.m_85981349()) {
            return null;
        }

        C_74087615 nbt = stack.m_26390291();
        if (nbt.m_14958915("SkullOwner", 10)) {
            return C_07353186.m_90160820(nbt.m_81819352("SkullOwner"));
        }
        if (nbt.m_14958915("SkullOwner", 8) && !nbt.m_47517355("SkullOwner").isEmpty()) {
            return byName(nbt.m_47517355("SkullOwner"));
        }
        return null;
    }

    /**
     * The first call for a name queues the look-up and returns null, as do calls while it is
     * running; later calls return the stored profile.
     */
    private static GameProfile byName(String name) {
        GameProfile known = NAMED.get(name);
        if (known != null) {
            return known;
        }

        if (LOOKING_UP.add(name)) {
            SkullTextureCache.worker().execute(() -> {
                GameProfile profile = new GameProfile(null, name);
                try {
                    profile = C_44755940.m_51116130(profile);
                } catch (Throwable t) {
                    LegacySkulls.LOGGER.warn("Could not look up the profile of {}", name, t);
                } finally {
                    // In finally, so even a failed look-up leaves an entry and frees the name.
                    NAMED.put(name, profile);
                    LOOKING_UP.remove(name);
                }
            });
        }
        return null;
    }

    /** Checked on the client thread; the session look-up runs on the worker. */
    private static C_22168528 resolveSkin(GameProfile profile) {
        if (profile == null) {
            return C_24605386.m_30771077();
        }

        Object key = profile.getId() != null ? profile.getId() : profile.getName();
        if (key == null) {
            return C_24605386.m_30771077();
        }

        Owner owner = OWNERS.get(key);
        if (owner == null) {
            Owner pending = new Owner();
            // Registered before the task is queued, so calls made while it runs find the pending
            // Owner and do not queue another.
            OWNERS.put(key, pending);
            SkullTextureCache.worker().execute(() -> {
                try {
                    pending.textures = Minecraft.m_20213497().m_00917909().m_22524589(profile);
                } catch (Throwable t) {
                    LegacySkulls.LOGGER.warn("Could not look up the skin of {}", profile.getName(), t);
                } finally {
                    // textures is written before resolved, and both are volatile, so once the
                    // client thread sees resolved it also sees the textures.
                    pending.resolved = true;
                }
            });
            return defaultSkin(profile);
        }
        if (!owner.resolved) {
            return defaultSkin(profile);
        }

        if (owner.skin == null) {
            MinecraftProfileTexture texture = owner.textures == null
                    ? null : owner.textures.get(MinecraftProfileTexture.Type.SKIN);
            owner.skin = texture == null
                    ? defaultSkin(profile)
                    : Minecraft.m_20213497().m_00917909().m_65195975(texture, MinecraftProfileTexture.Type.SKIN);
        }
        return owner.skin;
    }

    /**
     * The vanilla skin of the owner, derived from their id alone so it needs
     * no session look-up.
     */
    private static C_22168528 defaultSkin(GameProfile profile) {
        if (profile == null || profile.getId() == null) {
            return C_24605386.m_30771077();
        }
        UUID uuid = C_40996800.m_18695985(profile);
        return C_24605386.m_86876235(uuid);
    }

    /**
     * Example: a path "skins/abc123" gives "abc123". Any other path gives null, which turns off
     * the disk cache for that skin.
     */
    private static String hash(C_22168528 skin) {
        String path = skin.m_88974028();
        return path.startsWith(SKIN_PREFIX) ? path.substring(SKIN_PREFIX.length()) : null;
    }

    /** The built face of the skin, or null while it is still being built. */
    private static int[] pixels(C_22168528 skin) {
        String id = skin.toString();

        int[] cached = SkullTextureCache.get(id);
        if (cached != null) {
            return cached;
        }
        if (SkullTextureCache.pending(id) || SkullTextureCache.checkDisk(id, hash(skin))) {
            return null;
        }

        Minecraft minecraft = Minecraft.m_20213497();
        C_65241354 texture = minecraft.m_65924382().m_17123242(skin);
        // A loaded C_63022874 hands over its image directly; any other texture is read from
        // resources as bytes and decoded on the worker. A C_63022874 without an image submits
        // nothing, so a later call tries again.
        if (texture instanceof C_63022874) {
            BufferedImage image = ((C_63022874) texture).f_46931887;
            if (image != null) {
                SkullTextureCache.submitImage(id, hash(skin), image);
            }
        } else {
            byte[] encoded = read(skin);
            if (encoded != null) {
                SkullTextureCache.submitEncoded(id, hash(skin), encoded);
            }
        }
        return null;
    }

    private static byte[] read(C_22168528 skin) {
        // Copies the whole stream; read returns -1 at the end, which ends the loop. An IOException
        // is logged and gives null.
        try (InputStream in = Minecraft.m_20213497().m_11332062().m_47960211(skin).m_96038928()) {
            ByteArrayOutputStream encoded = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                encoded.write(buffer, 0, read);
            }
            return encoded.toByteArray();
        } catch (IOException e) {
            LegacySkulls.LOGGER.warn("Could not read skin {}", skin, e);
            return null;
        }
    }

    /**
     * m_28907107 fills the other mip levels from level 0. Each level is half the size of the one
     * before (16, 8, 4, 2, 1) and is written at the sprite origin shifted right by that level; the
     * loop stops at the first null level or at size 0.
     */
    private static void upload(Minecraft minecraft, C_83717615 atlas, int[] pixels) {
        int mipLevel = atlas.f_38987210;
        int[][] levels = new int[mipLevel + 1][];
        levels[0] = pixels;
        int[][] data = C_88095733.m_28907107(mipLevel, SIZE, levels);

        // glTexSubImage2D writes into the currently bound GL_TEXTURE_2D, so C_83717615.f_81085627
        // must be bound first.
        minecraft.m_65924382().m_69671809(C_83717615.f_81085627);
        for (int level = 0; level < data.length; level++) {
            int size = SIZE >> level;
            if (size < 1 || data[level] == null) {
                break;
            }

            BUFFER.clear();
            BUFFER.put(data[level], 0, size * size);
            // GL reads from position to limit, so both must be reset after put.
            BUFFER.position(0).limit(size * size);

            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, sprite.m_13377709() >> level, sprite.m_57418196() >> level, size, size, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, BUFFER);
        }
    }

    /**
     * textures and resolved are written by the worker and read on the client thread; skin is only
     * touched on the client thread.
     */
    private static final class Owner {
        private volatile Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures;
        private volatile boolean resolved;
        private C_22168528 skin;
    }
}

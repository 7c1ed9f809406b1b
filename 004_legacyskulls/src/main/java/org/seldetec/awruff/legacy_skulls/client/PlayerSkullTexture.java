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
import net.minecraft.client.renderer.ThreadDownloadImageData;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntitySkull;
import net.minecraft.util.ResourceLocation;

import org.seldetec.awruff.legacy_skulls.core.LegacySkulls;
import org.seldetec.awruff.legacy_skulls.core.SkullTextureCache;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Writes the skin of a player skull item's owner into the
 * {@code minecraft:items/skull_char} atlas sprite, so the item shows the
 * owner's face.
 *
 * <p>Only the tiles of that sprite are replaced; every other sprite of the
 * atlas stays intact. Profiles, skins and pixels are looked up off the client
 * thread.
 */
public class PlayerSkullTexture
{
    /**
     * What item damage has to be for the player skull texture to be used.
     */
    public static final int PLAYER_SKULL_METADATA = 3;
    /**
     * The atlas entry the player skull is drawn with.
     */
    private static final String SPRITE_NAME = "minecraft:items/skull_char";

    /**
     * Path prefix of downloaded skins; the rest of the path is the skin's hash.
     */
    private static final String SKIN_PREFIX = "skins/";
    /**
     * Width and height of the skull sprite, in pixels.
     */
    private static final int SIZE = 16;

    /**
     * Skin lookups per profile, keyed by the profile's UUID or, lacking one,
     * by its name.
     */
    private static final Map<Object, Owner> OWNERS = new ConcurrentHashMap<>();
    /**
     * Profiles looked up by name, so each name is looked up only once.
     */
    private static final Map<String, GameProfile> NAMED = new ConcurrentHashMap<>();
    /**
     * Names whose profile lookup is queued but not finished, so a name is never queued twice while
     * it runs.
     */
    private static final Set<String> LOOKING_UP = ConcurrentHashMap.newKeySet();

    /**
     * The direct buffer the sprite's tiles are uploaded from.
     */
    private static final IntBuffer BUFFER = BufferUtils.createIntBuffer(SIZE * SIZE);

    /**
     * The sprite the tiles were last uploaded to; a different one means the
     * atlas was rebuilt.
     */
    private static TextureAtlasSprite sprite;
    /**
     * The skin the tiles were last uploaded with.
     */
    private static ResourceLocation uploaded;
    /**
     * False until the disk cache has been initialised.
     */
    private static boolean started;

    /**
     * Forgets every cached skin, profile and the uploaded sprite, so
     * everything is resolved and uploaded again after the atlas is rebuilt.
     */
    public static void clearCache()
    {
        // clearCache leaves started as it is, so the disk cache is initialised only once per run.
        SkullTextureCache.clear();
        OWNERS.clear();
        NAMED.clear();
        LOOKING_UP.clear();
        sprite = null;
        uploaded = null;
    }

    /**
     * Points the {@code minecraft:items/skull_char} atlas entry at the texture
     * matching the given item's owner.
     *
     * @param stack the stack about to be rendered; ignored unless it is a
     *              player skull.
     */
    public static void prepare(ItemStack stack)
    {
        // Only player skulls, item damage 3, take this path; other skulls keep the unchanged
        // sprite.
        if (stack == null || stack.func_77973_b() != Items.field_151144_bL
                || stack.func_77960_j() != PLAYER_SKULL_METADATA)
        {
            return;
        }
        Minecraft minecraft = Minecraft.func_71410_x();
        TextureMap atlas = minecraft.func_147117_R();
        if (atlas == null)
        {
            return;
        }
        if (!started)
        {
            started = true;
            // the disk cache is initialised on first use.
            SkullTextureCache.init(minecraft.field_71412_D);
        }
        TextureAtlasSprite skullSprite = atlas.func_110572_b(SPRITE_NAME);
        // The name is compared so that a sprite returned under another name is never overwritten.
        if (skullSprite == null || !SPRITE_NAME.equals(skullSprite.func_94215_i()))
        {
            return;
        }
        if (skullSprite.func_94211_a() != SIZE || skullSprite.func_94216_b() != SIZE)
        {
            // only 16x16 sprites are handled.
            return;
        }
        // the atlas was rebuilt, so the sprite has to be uploaded again.
        if (skullSprite != sprite)
        {
            sprite = skullSprite;
            // Clearing uploaded forces the next upload to go to the new sprite, even for the same
            // skin.
            uploaded = null;
        }
        GameProfile profile = readProfile(stack);
        ResourceLocation skin = resolveSkin(profile);
        int[] pixels = pixels(skin);
        if (pixels == null)
        {
            // the skin is not ready yet, fall back to the default skin.
            skin = defaultSkin(profile);
            // The default skin's pixels may not be ready either; then nothing is uploaded and the
            // sprite keeps its last contents.
            pixels = pixels(skin);
        }
        // Uploads only when the skin changes, so rendering the same skull every frame costs no GL
        // call.
        if (pixels != null && !skin.equals(uploaded))
        {
            upload(minecraft, atlas, pixels);
            uploaded = skin;
        }
    }

    /**
     * The game profile of the skull's owner, or null if it has none or its
     * profile is still being looked up by name.
     */
    private static GameProfile readProfile(ItemStack stack)
    {
        if (!stack.func_77942_o())
        {
            return null;
        }
        NBTTagCompound nbt = stack.func_77978_p();
        // SkullOwner as a compound.
        if (nbt.func_150297_b("SkullOwner", 10))
        {
            // A compound owner is read directly and never needs a lookup.
            return NBTUtil.func_152459_a(nbt.func_74775_l("SkullOwner"));
        }
        // SkullOwner as a plain name.
        if (nbt.func_150297_b("SkullOwner", 8)
                && !nbt.func_74779_i("SkullOwner").isEmpty())
        {
            return byName(nbt.func_74779_i("SkullOwner"));
        }
        return null;
    }

    /**
     * The game profile a skull of this name belongs to, or null while it is
     * being looked up. Each name is looked up at most once.
     */
    private static GameProfile byName(String name)
    {
        GameProfile known = NAMED.get(name);
        if (known != null)
        {
            return known;
        }
        // add returns false if the name is already queued, so only the first caller submits a
        // task.
        if (LOOKING_UP.add(name))
        {
            SkullTextureCache.worker().execute(() ->
            {
                // stored even if the lookup fails, so the name is not looked
                // up again.
                GameProfile profile = new GameProfile(null, name);
                try
                {
                    profile = TileEntitySkull.func_174884_b(profile);
                }
                catch (Throwable t)
                {
                    LegacySkulls.LOGGER.warn("Could not look up the profile of {}", name, t);
                }
                finally
                {
                    // NAMED is filled before LOOKING_UP is cleared; in the other order a caller in
                    // between would find neither and queue the name again.
                    NAMED.put(name, profile);
                    LOOKING_UP.remove(name);
                }
            });
        }
        return null;
    }

    /**
     * The skin of the profile's owner, or the default skin while it is still
     * being looked up or if it has none.
     */
    private static ResourceLocation resolveSkin(GameProfile profile)
    {
        if (profile == null)
        {
            return DefaultPlayerSkin.func_177335_a();
        }
        // Profiles with a UUID share one Owner per UUID; name-only profiles share one per name.
        Object key = profile.getId() != null ? profile.getId() : profile.getName();
        if (key == null)
        {
            return DefaultPlayerSkin.func_177335_a();
        }
        Owner owner = OWNERS.get(key);
        if (owner == null)
        {
            final Owner pending = new Owner();
            OWNERS.put(key, pending);
            SkullTextureCache.worker().execute(() ->
            {
                try
                {
                    pending.textures = Minecraft.func_71410_x().func_152342_ad().func_152788_a(profile);
                }
                catch (Throwable t)
                {
                    LegacySkulls.LOGGER.warn("Could not look up the skin of {}", profile.getName(), t);
                }
                finally
                {
                    // textures is written before the volatile resolved flag, so a reader that sees
                    // resolved as true also sees textures.
                    pending.resolved = true;
                }
            });
            // The first call for an owner always gets the default skin; the real one shows on a
            // later frame.
            return defaultSkin(profile);
        }
        if (!owner.resolved)
        {
            // the lookup is still running.
            return defaultSkin(profile);
        }
        // the skin is loaded once per owner.
        if (owner.skin == null)
        {
            MinecraftProfileTexture texture = owner.textures == null
                    ? null : owner.textures.get(MinecraftProfileTexture.Type.SKIN);
            // Without a SKIN entry the default skin is stored, so a failed owner is never looked
            // up again.
            owner.skin = texture == null ? defaultSkin(profile)
                    : Minecraft.func_71410_x().func_152342_ad().func_152792_a(texture, MinecraftProfileTexture.Type.SKIN);
        }
        return owner.skin;
    }

    /**
     * The default skin for the profile: chosen by its UUID if it has one,
     * otherwise the plain default skin.
     */
    private static ResourceLocation defaultSkin(GameProfile profile)
    {
        if (profile != null && profile.getId() != null)
        {
            UUID uuid = EntityPlayer.func_146094_a(profile);
            return DefaultPlayerSkin.func_177334_a(uuid);
        }
        return DefaultPlayerSkin.func_177335_a();
    }

    /**
     * The hash in a downloaded skin's path, or null if the skin was not
     * downloaded.
     */
    private static String hash(ResourceLocation skin)
    {
        String path = skin.func_110623_a();
        // For example, "skins/0a1b" gives "0a1b"; any path without the prefix gives null.
        return path.startsWith(SKIN_PREFIX) ? path.substring(SKIN_PREFIX.length()) : null;
    }

    /**
     * The skull pixels of the skin, or null while they are not ready; in that
     * case they are loaded in the background.
     */
    private static int[] pixels(ResourceLocation skin)
    {
        String id = skin.toString();
        int[] cached = SkullTextureCache.get(id);
        if (cached != null)
        {
            return cached;
        }
        // Returns null without submitting anything while the memory cache is pending or checkDisk
        // reports true.
        if (SkullTextureCache.pending(id) || SkullTextureCache.checkDisk(id, hash(skin)))
        {
            // already being loaded.
            return null;
        }
        Minecraft minecraft = Minecraft.func_71410_x();
        ITextureObject texture = minecraft.func_110434_K().func_110581_b(skin);
        if (texture instanceof ThreadDownloadImageData)
        {
            BufferedImage image = ((ThreadDownloadImageData) texture).field_110560_d;
            // The image is null until the download finishes; a later call submits it then.
            if (image != null)
            {
                SkullTextureCache.submitImage(id, hash(skin), image);
            }
        }
        else
        {
            // otherwise the skin is read from the resources.
            byte[] encoded = read(skin);
            if (encoded != null)
            {
                SkullTextureCache.submitEncoded(id, hash(skin), encoded);
            }
        }
        return null;
    }

    /**
     * All the bytes of a skin resource, or null if it cannot be read.
     */
    private static byte[] read(ResourceLocation skin)
    {
        try (InputStream in = Minecraft.func_71410_x().func_110442_L().func_110536_a(skin).func_110527_b())
        {
            ByteArrayOutputStream encoded = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) encoded.write(buffer, 0, read);
            return encoded.toByteArray();
        }
        catch (IOException e)
        {
            LegacySkulls.LOGGER.warn("Could not read skin {}", skin, e);
            return null;
        }
    }

    /**
     * Writes the pixels into the sprite at every mip level, leaving the other
     * atlas tiles as they are.
     */
    private static void upload(Minecraft minecraft, TextureMap atlas, int[] pixels)
    {
        int mipLevel = atlas.field_147636_j;
        // Only level 0 is given; TextureUtil produces the smaller levels from it.
        int[][] levels = new int[mipLevel + 1][];
        levels[0] = pixels;
        int[][] data = TextureUtil.func_147949_a(mipLevel, SIZE, levels);
        // Binds the atlas texture so that glTexSubImage2D writes into it.
        minecraft.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        for (int level = 0; level < data.length; level++)
        {
            // Each level halves the size: with mip level 4 the sizes are 16, 8, 4, 2 and 1. A size
            // of 0 would end the loop.
            int size = SIZE >> level;
            if (size < 1 || data[level] == null)
            {
                break;
            }
            BUFFER.clear();
            BUFFER.put(data[level], 0, size * size);
            // Sets position and limit to the one level's data, which is the part that
            // glTexSubImage2D reads.
            BUFFER.position(0).limit(size * size);
            // The sprite's origin is scaled down with the level. For example, an origin of (32,
            // 48) becomes (8, 12) at level 2. The sprite field was set to the current sprite
            // before upload was called.
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level,
                    sprite.func_130010_a() >> level, sprite.func_110967_i() >> level,
                    size, size, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, BUFFER);
        }
    }

    /**
     * The skin lookup of one profile.
     */
    private static final class Owner
    {
        private volatile Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures;
        private volatile boolean resolved;
        private ResourceLocation skin;
    }
}

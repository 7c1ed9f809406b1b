/*
 * Turns player skins into 16 by 16 face icons on a single daemon worker and keeps them in a memory
 * map and as PNG files under the game directory. Callers try get, then pending, then checkDisk,
 * and only after that submit a skin through submitImage or submitEncoded. Each queued task keeps
 * its id in BUILDING until it ends. Faces are keyed in memory by the caller's id and on disk by a
 * lowercase hex hash, so a skin without such a hash is rebuilt after clear and never stored; until
 * init runs, no disk path exists.
 */
package org.seldetec.awruff.legacy_skulls.core;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/** Builds skull faces from skins and keeps them in memory and on disk. */
public class SkullTextureCache {

    /** The width and height of the skull icon. */
    public static final int SIZE = 16;

    // Where the head sits in the icon.
    private static final int HEAD_X = 4;
    private static final int HEAD_Y = 4;
    /**
     * The head covers pixels 4 to 11 on both axes, leaving column and row 12 free for the shadow.
     */
    private static final int HEAD_SIZE = 8;

    // The face of the main layer.
    private static final int FACE_U = 8;
    /**
     * Skin coordinates are in 64-pixel-wide units and are multiplied by width / 64 when read.
     */
    private static final int FACE_V = 8;
    // The hat of the outer layer.
    private static final int HAT_U = 40;
    private static final int HAT_V = 8;

    /** The shading of the head's right and bottom edges. */
    private static final float SHADOW_VALUE = 0.363F;
    /**
     * The shadow colour's saturation is multiplied by this factor (capped at 1) and its brightness
     * by SHADOW_VALUE.
     */
    private static final float SHADOW_SATURATION = 1.38F;

    private static final String CACHE_DIR = "legacy-skulls/skulls/";

    /**
     * One thread runs the tasks one at a time in the order they were queued; being a daemon, it
     * does not keep the JVM alive.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(
            task -> {
                Thread thread = new Thread(task, "Legacy Skulls Texture Builder");
                thread.setDaemon(true);
                return thread;
            }
    );

    /** Built faces, keyed by skin location. */
    private static final Map<String, int[]> PIXELS = new ConcurrentHashMap<>();
    /**
     * BUILDING holds ids with a queued or running task. CHECKED holds ids whose disk file was
     * already tried, so each file is read at most once until clear.
     */
    private static final Set<String> BUILDING = ConcurrentHashMap.newKeySet();
    private static final Set<String> CHECKED = ConcurrentHashMap.newKeySet();

    private static File cacheDir;

    public static void init(File gameDir) {
        cacheDir = gameDir == null ? null : new File(gameDir, CACHE_DIR);
    }

    public static ExecutorService worker() {
        return WORKER;
    }

    /** Drops the built faces. */
    public static void clear() {
        // Tasks already queued are not stopped and may still add faces after this.
        PIXELS.clear();
        BUILDING.clear();
        CHECKED.clear();
    }

    public static int[] get(String id) {
        return PIXELS.get(id);
    }

    public static boolean pending(String id) {
        return BUILDING.contains(id);
    }

    /**
     * Looks the texture up on the game-directory cache.
     *
     * @return whether the texture is on its way to the cache
     */
    public static boolean checkDisk(String id, String hash) {
        // Gives false when there is no usable hash or the id was checked before. Otherwise it
        // marks the id as building before queuing the read and gives true. A file that is missing
        // or not 16 by 16 leaves PIXELS empty, so the caller builds the face on its next try.
        File file = cacheFile(hash);
        if (file == null || !CHECKED.add(id)) {
            return false;
        }

        BUILDING.add(id);
        WORKER.execute(() -> {
            try {
                if (file.isFile()) {
                    BufferedImage image = ImageIO.read(file);
                    if (image != null && image.getWidth() == SIZE && image.getHeight() == SIZE) {
                        int[] pixels = new int[SIZE * SIZE];
                        image.getRGB(0, 0, SIZE, SIZE, pixels, 0, SIZE);
                        PIXELS.put(id, pixels);
                    }
                }
            } catch (Throwable t) {
                LegacySkulls.LOGGER.warn("Could not read the cached texture of {}", id, t);
            } finally {
                BUILDING.remove(id);
            }
        });
        return true;
    }

    /** Builds the face on the worker. */
    public static void submitImage(String id, String hash, BufferedImage skin) {
        // Marked before queuing, so pending is already true when this returns.
        BUILDING.add(id);
        WORKER.execute(() -> {
            try {
                finish(id, hash, generate(skin));
            } catch (Throwable t) {
                LegacySkulls.LOGGER.warn("Could not build texture from {}", id, t);
            } finally {
                BUILDING.remove(id);
            }
        });
    }

    /** Decodes the image data and builds the face on the worker. */
    public static void submitEncoded(String id, String hash, byte[] skin) {
        BUILDING.add(id);
        WORKER.execute(() -> {
            try {
                // ImageIO.read gives null for data it cannot decode; generate turns that into
                // null, and finish then stores nothing.
                finish(id, hash, generate(ImageIO.read(new ByteArrayInputStream(skin))));
            } catch (Throwable t) {
                LegacySkulls.LOGGER.warn("Could not build texture from {}", id, t);
            } finally {
                BUILDING.remove(id);
            }
        });
    }

    /**
     * The face goes into memory before the disk write, so a failed write only logs and the face
     * stays usable.
     */
    private static void finish(String id, String hash, int[] pixels) {
        if (pixels == null) {
            return;
        }

        PIXELS.put(id, pixels);
        store(hash, pixels);
    }

    private static File cacheFile(String hash) {
        // Only non-empty lowercase hex names pass, which also keeps path separators out of the
        // file name.
        if (cacheDir == null || hash == null || hash.isEmpty() || !hash.matches("[a-f0-9]+")) {
            return null;
        }
        return new File(cacheDir, hash + ".png");
    }

    private static void store(String hash, int[] pixels) {
        File file = cacheFile(hash);
        if (file == null) {
            return;
        }

        try {
            File dir = file.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
            image.setRGB(0, 0, SIZE, SIZE, pixels, 0, SIZE);
            ImageIO.write(image, "png", file);
        } catch (Throwable t) {
            LegacySkulls.LOGGER.warn("Could not cache the texture of {}", hash, t);
        }
    }

    /** Builds the face icon from a skin, or null if the skin is too small. */
    public static int[] generate(BufferedImage skin) {
        if (skin == null) {
            return null;
        }

        int width = skin.getWidth();
        int height = skin.getHeight();
        if (width < 64 || height < 32) {
            return null;
        }
        int scale = width / 64;

        int[] pixels = new int[SIZE * SIZE];
        long red = 0;
        long green = 0;
        long blue = 0;
        for (int y = 0; y < HEAD_SIZE; y++) {
            for (int x = 0; x < HEAD_SIZE; x++) {
                int color = 0xFF_00_00_00 | skin.getRGB((FACE_U + x) * scale, (FACE_V + y) * scale);
                int hat = skin.getRGB((HAT_U + x) * scale, (HAT_V + y) * scale);
                color = blend(color, hat);

                pixels[(HEAD_Y + y) * SIZE + HEAD_X + x] = color;
                red += (color >> 16) & 0xff;
                green += (color >> 8) & 0xff;
                blue += color & 0xff;
            }
        }

        int count = HEAD_SIZE * HEAD_SIZE;
        // The average is taken over all 64 head pixels. For i from 4 to 12 the shadow fills column
        // 12 and row 12, making an L along the right and bottom edges that meet at (12, 12).
        int shadow = shadow((int) (red / count), (int) (green / count), (int) (blue / count));
        int chin = HEAD_X + HEAD_SIZE;
        for (int i = HEAD_Y; i <= chin; i++) {
            pixels[i * SIZE + chin] = shadow;
            pixels[chin * SIZE + i] = shadow;
        }
        return pixels;
    }

    /**
     * A fully clear hat keeps the face and a fully opaque hat replaces it. Otherwise the two are
     * mixed per channel: alpha 128, hat red 255 and face red 0 give 255 * 128 / 255 = 128.
     */
    private static int blend(int face, int hat) {
        int alpha = (hat >>> 24) & 0xff;
        if (alpha == 0) {
            return face;
        }
        if (alpha == 0xff) {
            return 0xFF_00_00_00 | hat;
        }

        int inverse = 0xff - alpha;
        int red = (((hat >> 16) & 0xff) * alpha + ((face >> 16) & 0xff) * inverse) / 0xff;
        int green = (((hat >> 8) & 0xff) * alpha + ((face >> 8) & 0xff) * inverse) / 0xff;
        int blue = ((hat & 0xff) * alpha + (face & 0xff) * inverse) / 0xff;
        return 0xFF_00_00_00 | red << 16 | green << 8 | blue;
    }

    /**
     * Gives a darker, more saturated version of the average colour, always fully opaque.
     */
    private static int shadow(int red, int green, int blue) {
        float[] hsb = Color.RGBtoHSB(red, green, blue, null);
        int color = Color.HSBtoRGB(hsb[0], Math.min(1F, hsb[1] * SHADOW_SATURATION), hsb[2] * SHADOW_VALUE);
        return 0xFF_00_00_00 | (color & 0xff_ff_ff);
    }
}

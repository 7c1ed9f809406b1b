// Stand-in for Minecraft 1.8.9's ThreadDownloadImageData (Ornithe names): a skin from a file: or loopback URL.
package net.minecraft.unmapped;

import java.net.URL;

public class C_63022874 implements C_65241354 {
    public volatile java.awt.image.BufferedImage f_46931887;

    public C_63022874(String url) {
        new Thread(() -> {
            try {
                URL source = new URL(url);
                if (source.getProtocol().equals("file") || source.getHost().matches("127.0.0.1|localhost")) {
                    f_46931887 = javax.imageio.ImageIO.read(source);
                }
            } catch (java.io.IOException e) {
                // no skin
            }
        }).start();
    }

    @Override public int glId() { return 0; }
}

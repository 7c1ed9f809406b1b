// Stand-in for Minecraft 1.8.9's ThreadDownloadImageData (Ornithe names): loads a skin from a file: or loopback URL on its own thread.
package net.minecraft.unmapped;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

public class C_63022874 implements C_65241354 {
    public volatile BufferedImage f_46931887;

    public C_63022874(String url) {
        Thread thread = new Thread(() -> {
            try {
                URL source = new URL(url);
                if ("file".equals(source.getProtocol()) || "127.0.0.1".equals(source.getHost()) || "localhost".equals(source.getHost())) {
                    f_46931887 = ImageIO.read(source);
                }
            } catch (Exception e) {
                System.out.println("skin download failed: " + e);
            }
        }, "Texture Downloader");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public int glId() {
        return 0;
    }
}

// Stand-in for Minecraft 1.8.9's ThreadDownloadImageData (SRG names): a skin from a file: or loopback URL.
package net.minecraft.client.renderer;

import java.net.URL;

public class ThreadDownloadImageData implements net.minecraft.client.renderer.texture.ITextureObject {
    public volatile java.awt.image.BufferedImage field_110560_d;

    public ThreadDownloadImageData(String url) {
        new Thread(() -> {
            try {
                URL source = new URL(url);
                if (source.getProtocol().equals("file") || source.getHost().matches("127.0.0.1|localhost")) {
                    field_110560_d = javax.imageio.ImageIO.read(source);
                }
            } catch (java.io.IOException e) {
                // no skin
            }
        }).start();
    }

    @Override public int func_110552_b() { return 0; }
}

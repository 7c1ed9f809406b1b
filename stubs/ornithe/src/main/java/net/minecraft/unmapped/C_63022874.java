// Stand-in for Minecraft 1.8.9's ThreadDownloadImageData (Ornithe names): a skin from a file: or loopback URL.
package net.minecraft.unmapped;

public class C_63022874 implements C_65241354 {
    private volatile java.awt.image.BufferedImage f_46931887;

    public C_63022874(String url) {
        new Thread(() -> f_46931887 = standin.game.Game.localImage(url)).start();
    }

    @Override public int glId() { return 0; }
}

// Stand-in for Minecraft 1.8.9's ThreadDownloadImageData (SRG names): a skin from a file: or loopback URL.
package net.minecraft.client.renderer;

public class ThreadDownloadImageData implements net.minecraft.client.renderer.texture.ITextureObject {
    private volatile java.awt.image.BufferedImage field_110560_d;

    public ThreadDownloadImageData(String url) {
        new Thread(() -> field_110560_d = standin.game.Game.localImage(url)).start();
    }

    @Override public int func_110552_b() { return 0; }
}

// Stand-in for authlib's MinecraftProfileTexture: a skin URL, hashed by its last path part.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type { SKIN }

    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
    public String getHash() { return url.substring(url.lastIndexOf('/') + 1); }
}

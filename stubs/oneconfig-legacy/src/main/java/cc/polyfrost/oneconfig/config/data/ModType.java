// Stand-in for OneConfig's (legacy) ModType, only what the mods call.
package cc.polyfrost.oneconfig.config.data;

public enum ModType {
    HUD
}

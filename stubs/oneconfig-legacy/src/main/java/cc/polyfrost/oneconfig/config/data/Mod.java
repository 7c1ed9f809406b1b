// Stand-in for OneConfig's (legacy) Mod: a settings page's name and type.
package cc.polyfrost.oneconfig.config.data;

public class Mod {

    public final String name;
    public final ModType modType;

    public Mod(String name, ModType modType) {
        this.name = name;
        this.modType = modType;
    }
}

// Stand-in for Minecraft 1.8.9's session (Ornithe method names), only what the mods call.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;

public class Session {

    private final String name;
    private final String uuid;
    private final String accessToken;

    public Session(String name, String uuid, String accessToken) {
        this.name = name;
        this.uuid = uuid;
        this.accessToken = accessToken;
    }

    public String m_46001946() {
        return name;
    }

    public String m_27174212() {
        return uuid;
    }

    public GameProfile m_57854410() {
        try {
            return new GameProfile(java.util.UUID.fromString(uuid.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})", "$1-$2-$3-$4-")), name);
        } catch (RuntimeException e) {
            // Any runtime exception, a null uuid included, gives a profile with a null id here;
            // vanilla catches only IllegalArgumentException.
            return new GameProfile(null, name);
        }
    }

    public String m_50076801() {
        return accessToken;
    }
}

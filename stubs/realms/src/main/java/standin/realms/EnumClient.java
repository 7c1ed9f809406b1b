// Stand-in for a Realms client whose environment enum holds a host and a protocol per constant.
package standin.realms;

public enum EnumClient {
    PRODUCTION("pc.realms.minecraft.net", "https"),
    STAGE("pc-stage.realms.minecraft.net", "https"),
    LOCAL("localhost:8080", "http");

    final String host;
    final String protocol;

    EnumClient(String host, String protocol) {
        this.host = host;
        this.protocol = protocol;
    }

    public static void main(String[] args) {
        for (EnumClient e : values()) System.out.println(e + " " + e.protocol + "://" + e.host + "/worlds");
    }
}

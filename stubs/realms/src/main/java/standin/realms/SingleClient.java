// Stand-in for a Realms client with one base url field, assigned once.
package standin.realms;

public class SingleClient {
    static String baseUrl = "pc.realms.minecraft.net";

    static String url(String protocol, String host, String path) {
        return protocol + "://" + host + path;
    }

    public static void main(String[] args) {
        System.out.println(url("https", baseUrl, "/worlds"));
    }
}

// Stand-in for a Realms client with a default base url and one assignment per environment.
package standin.realms;

public class SwitchClient {
    static String baseUrl = "pc.realms.minecraft.net";
    static String protocol = "https";

    static void switchToProd() { baseUrl = "pc.realms.minecraft.net"; protocol = "https"; }
    static void switchToStage() { baseUrl = "pc-stage.realms.minecraft.net"; protocol = "https"; }
    static void switchToLocal() { baseUrl = "localhost:8080"; protocol = "http"; }

    static void print(String name) {
        System.out.println(name + " " + protocol + "://" + baseUrl + "/worlds");
    }

    public static void main(String[] args) {
        print("default");
        switchToProd(); print("production");
        switchToStage(); print("staging");
        switchToLocal(); print("local");
    }
}

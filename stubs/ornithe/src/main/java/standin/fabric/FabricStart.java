// The stand-in game's start with the Fabric/Ornithe loader: loads the mods, applies every mixin, runs the scene.
package standin.fabric;

import standin.game.Game;

public final class FabricStart {

    public static void main(String[] args) throws Exception {
        FabricLoader.load();
        Game.audit();
        if (args.length > 0 && !args[0].isEmpty()) {
            ((Runnable) Class.forName(args[0]).getDeclaredConstructor().newInstance()).run();
        }
    }
}

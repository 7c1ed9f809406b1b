// The stand-in game's start with the Fabric/Ornithe loader: loads the mods, applies every mixin, runs the scene, then ends.
package standin.fabric;

import standin.game.Game;

public final class FabricStart {

    public static void main(String[] args) {
        Game.start(FabricLoader::load, args);
    }
}

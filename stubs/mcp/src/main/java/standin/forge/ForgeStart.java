// The stand-in game's start with Forge: loads the mods, applies every mixin, runs one frame of the scene, then ends.
package standin.forge;

import standin.game.Game;

public final class ForgeStart {

    public static void main(String[] args) {
        Game.start(ForgeLoader::load, args);
    }
}

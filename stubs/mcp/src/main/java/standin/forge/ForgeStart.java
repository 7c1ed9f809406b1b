// The stand-in game's start with Forge: loads the mods, applies every mixin, then runs one frame of the scene.
package standin.forge;

import standin.game.Game;

public final class ForgeStart {

    public static void main(String[] args) throws Exception {
        ForgeLoader.load();
        Game.audit();
        if (args.length > 0 && !args[0].isEmpty()) {
            ((Runnable) Class.forName(args[0]).getDeclaredConstructor().newInstance()).run();
        }
    }
}

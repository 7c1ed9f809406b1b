// Stand-in game scene for all three 007 mods: the TNT countdown and FOV changer scene, then the tipper's scene.
package standin.scene;

public class Seldetec implements Runnable {

    @Override
    public void run() {
        new Chromatic().run();
        try {
            // The tipper's scene lives with the stand-in servers, which this module does not see.
            ((Runnable) Class.forName("standin.scene.Tipper").getDeclaredConstructor().newInstance()).run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

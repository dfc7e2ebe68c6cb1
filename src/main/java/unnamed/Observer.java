/*
 * A callback interface whose four methods all default to doing nothing, with a shared NO_OP
 * instance.
 */
package unnamed;

public interface Observer {
    NoOpObserver NO_OP = new NoOpObserver();

    default public void onEvent(VideoSize videoSize) {
    }

    default public void onStart() {
    }

    default public void onStop() {
    }

    default public void onDestroy() {
    }
}

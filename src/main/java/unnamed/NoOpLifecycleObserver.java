/*
 * Implements LifecycleCallbacks with empty onStart, onStop and onDestroy bodies, so each callback
 * does nothing.
 */
package unnamed;

public final class NoOpLifecycleObserver implements LifecycleCallbacks {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
    }
}

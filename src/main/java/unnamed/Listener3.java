/*
 * Callback pair that receives a LifecycleListener when it starts and when it stops.
 */
package unnamed;

public interface Listener3 {
    void onStarted(LifecycleListener lifecycleListener);
    void onStopped(LifecycleListener lifecycleListener);
}

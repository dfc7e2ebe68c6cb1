/*
 * Process-wide lifecycle owner singleton that counts started components and drives a lifecycle
 * registry. The first start after creation sends ON_RESUME to the registry; a later first start
 * instead cancels a pause callback on the handler.
 */
package unnamed;

import android.os.Handler;

public final class LifecycleMonitor implements LifecycleOwner {
    public static final LifecycleMonitor INSTANCE = new LifecycleMonitor();
    public Handler handler;
    public int resumedCount;
    public boolean pendingResume = true;
    public int startedCount;
    public boolean isStopped = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this, true);

    public final PauseRunnable pauseRunnable = new PauseRunnable(this, 8);
    public final SharedPoolHolder dispatchRunnable = new SharedPoolHolder(this, 25);

    public final void monitorStart(){
        startedCount++;
        // Only the step from zero to one start acts; once pendingResume is false, handler must be
        // set before this point.
        if (startedCount == 1) {
            if (pendingResume) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                pendingResume = false;
            } else {
                handler.removeCallbacks(pauseRunnable);
            }
        }
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return registry;
    }
}

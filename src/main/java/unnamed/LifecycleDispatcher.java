/*
 * Forwards each start, stop and destroy callback to every registered TrackedTarget. Listeners sit
 * in a set backed by a WeakHashMap, so being in the set does not by itself keep a listener
 * reachable. Each element is cast to TrackedTarget as it is called.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleListener {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override 
    public final void onDestroy() {
        Iterator it = Closeables.toArrayList(this.listeners).iterator();
        while (it.hasNext()) {
            ((TrackedTarget) it.next()).onDestroy();
        }
    }

    @Override 
    public final void onStart() {
        Iterator it = Closeables.toArrayList(this.listeners).iterator();
        while (it.hasNext()) {
            ((TrackedTarget) it.next()).onStart();
        }
    }

    @Override 
    public final void onStop() {
        Iterator it = Closeables.toArrayList(this.listeners).iterator();
        while (it.hasNext()) {
            ((TrackedTarget) it.next()).onStop();
        }
    }
}

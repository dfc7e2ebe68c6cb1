/*
 * Calls q(event) on the ap3 held weakly in owner.d, but only while it has not been cleared, and
 * always returns en2.b.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakEventTask implements gq0 {
    public final qq owner; public final eo3 event;

    public WeakEventTask(qq owner, eo3 event, hr4 flags) {
        this.owner = owner; this.event = event;
    }

    @Override
    public final p83 run() {
        ap3 pilot = (ap3) ((WeakReference) owner.d).get();
        if (pilot != null) pilot.q(event);
        return en2.b;
    }
}

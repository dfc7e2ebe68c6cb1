/*
 * Releases idle resources from a shared pool when notified with true; a false event does nothing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ResourceReleaser implements ReleaseHook {
    public final ResourcePool lock;
    public final ReleaseState state;

    public ResourceReleaser(ResourcePool lock, ReleaseState state) {
        this.lock = lock;
        this.state = state;
    }

    @Override
    public final void onEvent(boolean active) {
        if (active) {
            synchronized (this.lock) {
                ReleaseState current = this.state;
                for (Object item : CollectionUtils.toList((Set) current.tracked)) {
                    ManagedResource resource = (ManagedResource) item;
                    // Only resources that are neither in use nor pinned are touched: each is
                    // cleared first, then either queued in the deferred set while deferring is on,
                    // or released straight away.
                    if (!resource.isInUse() && !resource.isPinned()) {
                        resource.clear();
                        if (current.deferring) {
                            ((HashSet) current.deferred).add(resource);
                        } else {
                            resource.release();
                        }
                    }
                }
            }
        }
    }
}

/*
 * Pairs an owner with a StateCallbacks(4) cache; the static listener set and lock are shared by
 * all instances.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SnapshotRegistry {
    public static final LinkedHashSet activeListeners = new LinkedHashSet<>();
    public static final Object lock = new Object();

    public final Function1 cache;
    public final RegistryOwner owner;

    public SnapshotRegistry(RegistryOwner owner) {
        StateCallbacks cache = new StateCallbacks(4);
        this.cache = cache;
        this.owner = owner;
    }

}

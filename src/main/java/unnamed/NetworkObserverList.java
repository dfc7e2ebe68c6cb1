/*
 * Builds the list of constraint trackers from a source holder. It starts with three base
 * constraints from the primary, secondary and tertiary trackers, then adds network constraints
 * chosen by API level.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;

public final class NetworkObserverList {
    public final ArrayList observers;

    public NetworkObserverList(SourceHolder sourceHolder) {
        sourceHolder.getClass();
        String tag = ConstraintTags.TAG;
        StateTracker primary = sourceHolder.primary;
        NetworkTracker legacy = sourceHolder.legacy;
        // The int passed to each TrackedConstraint selects its kind: the three base constraints
        // use 0, 1 and 4, and the legacy ones use 2 and 3. The list is mutable so the API-specific
        // entries can be appended.
        ArrayList list = Lists.mutableListOf(new Constraint[]{new TrackedConstraint(primary, 0), new TrackedConstraint(sourceHolder.secondary, 1), new TrackedConstraint(sourceHolder.tertiary, 4)});
        // On API 28 and above, one constraint built on the ConnectivityManager takes the place of
        // the four legacy constraints. Below 28, the legacy tracker must be non-null, or
        // requireNonNull throws.
        if (Build.VERSION.SDK_INT >= 28) {
            Object systemService = sourceHolder.context.getSystemService("connectivity");
            systemService.getClass();
            list.add(new NetworkRequestConstraint((ConnectivityManager) systemService));
        } else {
            list.addAll(Lists.listOf(new TrackingConstraint[]{new TrackedConstraint(Objects.requireNonNull(legacy), 2), new TrackedConstraint(legacy, 3), new NetworkStateConstraint(legacy), new NetworkTypeConstraint(legacy)}));
        }
        this.observers = list;
    }
}

/*
 * Registers a new LifecycleCallbacks instance on an activity; a null activity throws at getClass.
 */
package unnamed;

import android.app.Activity;

public final class LifecycleRegistrar {

    public static void register(final Activity activity) {
        activity.getClass();
        activity.registerActivityLifecycleCallbacks(new ActivityCallbacks.LifecycleCallbacks());
    }
}

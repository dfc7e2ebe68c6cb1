/*
 * Answers whether a broadcast receiver component is enabled. An explicit package-manager setting
 * decides directly. In the default state, the manifest value is read once and kept in a shared
 * map, and every access to that map synchronizes on the map itself. The generic two-argument
 * invoke casts its arguments and delegates to the typed one.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public final class ReceiverEnabledChecker extends FunctionReference implements Function2 {
    public static final ReceiverEnabledChecker INSTANCE = new ReceiverEnabledChecker();

    public ReceiverEnabledChecker() {
        super(2, ReceiverState.class, "isReceiverEnabled", "isReceiverEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);
    }

    public final Boolean invoke(PackageManager pm, ComponentName component) {
        boolean z = false;
        int componentState = pm.getComponentEnabledSetting(component);
        // Setting 0 is the default state. Any other setting counts as enabled only when it equals
        // 1, so a setting of 2 yields false without touching the cache.
        if (componentState != 0) {
            z = componentState == 1;
        } else {
            // default state: look up the manifest value once and cache it
            HashMap<ComponentName, Boolean> hashMap = ReceiverState.receiverCache;
            Boolean cached;
            synchronized (hashMap) {
                cached = hashMap.get(component);
            }
            if (cached != null) {
                z = cached;
            } else {
                try {
                    // If getReceiverInfo returns null, z keeps its false value.
                    ComponentInfo info = pm.getReceiverInfo(component, 512);
                    if (info != null) {
                        z = info.enabled;
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    // unknown receiver counts as disabled
                    Trace2.get();
                    component.getClassName();
                }
                // Whatever was found, including false after a failed lookup, is stored, so later
                // calls skip the lookup. The lock is not held during the lookup, so two threads
                // may both look up and both store the same answer.
                synchronized (hashMap) {
                    hashMap.put(component, z);
                }
            }
        }
        return z;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((PackageManager) p1, (ComponentName) p2);
    }
}

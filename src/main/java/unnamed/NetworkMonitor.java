/*
 * Singleton network callback that keeps the latest capabilities and blocked flag in static fields
 * under LOCK and tells registered observers whether their NetworkRequest is met. The capability
 * and blocked-status callbacks update this state and then call dispatchCapabilities. That method
 * collects results under the lock and invokes the observers after releasing it. onLost clears the
 * capabilities and notifies the observers while still holding the lock.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public static final NetworkMonitor INSTANCE = new NetworkMonitor();
    public static final Object LOCK = new Object();
    /**
     * Maps each observer to the NetworkRequest it watches, and is read under LOCK. Insertion order
     * sets the order of notifications.
     */
    public static final LinkedHashMap observers = new LinkedHashMap<>();
    /**
     * Becomes true once capabilities have been delivered.
     */
    public static boolean obtained;
    public static NetworkCapabilities capabilities;
    /**
     * Stays null until the first blocked-status callback arrives.
     */
    public static Boolean blocked;

    public static boolean matches(NetworkRequest request, NetworkCapabilities capabilities) {
        // A blocked network reports no match, whatever its capabilities.
        return !blocked && request.canBeSatisfiedBy(capabilities);
    }

    public static void dispatchCapabilities() {
        final ArrayList<ValuePair> dispatches = new ArrayList<>();
        synchronized (LOCK) {
            // Nothing is sent until both a capabilities update and a blocked-status update have
            // arrived.
            if (!obtained || blocked == null) {
                Trace2.get().getClass();
                return;
            }
            for (Map.Entry entry : (Set<Map.Entry>) observers.entrySet()) {
                final x52 observer = (x52) entry.getKey();
                final NetworkRequest request = (NetworkRequest) entry.getValue();
                // Observers whose request is met get EmptyResult, and the rest get
                // PresentResult(7).
                dispatches.add(new ValuePair(observer, matches(request, capabilities)
                        ? (ValueResult) EmptyResult.INSTANCE : new PresentResult(7)));
            }
        }
        // Observers are invoked from the snapshot taken above, after the lock has been released.
        for (ValuePair dispatch : dispatches) {
            ((x52) dispatch.component1()).invoke((ValueResult) dispatch.component2());
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        Trace2.get().getClass();
        synchronized (LOCK) {
            capabilities = networkCapabilities;
            obtained = true;
        }
        dispatchCapabilities();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onBlockedStatusChanged(final Network network, final boolean isBlocked) {
        network.getClass();
        Trace2.get().getClass();
        synchronized (LOCK) {
            // An unchanged blocked value returns early, so a repeat triggers no dispatch.
            if (ComposeKt.isEqual(blocked, Boolean.valueOf(isBlocked))) {
                return;
            }
            blocked = isBlocked;
        }
        dispatchCapabilities();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(final Network network) {
        network.getClass();
        Trace2.get().getClass();
        synchronized (LOCK) {
            // Unlike the other callbacks, this one calls the observers while LOCK is held and
            // sends each one PresentResult(7) without checking its request.
            capabilities = null;
            for (Object observer : (Set) observers.keySet()) {
                ((x52) observer).invoke(new PresentResult(7));
            }
        }
    }
}

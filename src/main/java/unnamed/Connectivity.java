/*
 * Tells from the ConnectivityManager's active network whether the device is offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state checks of the screens. */
public final class Connectivity {
    private Connectivity() {
    }

    /** True when no network is connected; a missing connectivity service counts as offline. */
    public static boolean isOffline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        // getActiveNetworkInfo is null when no network is active, and that counts as offline. A
        // network that exists but is not connected counts as offline too.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}

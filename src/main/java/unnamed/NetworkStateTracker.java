/*
 * Tracks network connectivity by registering a callback for the default network. The current state
 * is derived from the connectivity manager and the mNetworkCapabilityConcluded flag.
 * startListening registers the same callback object that stopListening unregisters.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkStateTracker extends EventDispatcher {
    /**
     * Volatile so each getCurrentState read sees the latest write from any thread.
     */
    public volatile boolean mNetworkCapabilityConcluded;
    public final ConnectivityManager mConnectivityManager;
    public final Object mLock;
    public final NetworkCallbackImpl mNetworkCallback;

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        mConnectivityManager = (ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE);
        mLock = new Object();
        mNetworkCallback = new NetworkCallbackImpl(this, 1);
    }

    @Override
    public final Object getCurrentState() {
        return NetworkStateHelper.currentStateOf(mConnectivityManager, mNetworkCapabilityConcluded);
    }

    @Override
    public final void startListening() {
        try {
            Trace2.get();
            mConnectivityManager.registerDefaultNetworkCallback(mNetworkCallback);
        } catch (IllegalArgumentException | SecurityException e) {
            Trace2.get().d(NetworkStateHelper.TAG, "Received exception while registering network callback", e);
        }
    }

    @Override
    public final void stopListening() {
        try {
            Trace2.get();
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        } catch (IllegalArgumentException | SecurityException e) {
            Trace2.get().d(NetworkStateHelper.TAG, "Received exception while unregistering network callback", e);
        }
    }
}

/*
 * Records the id of Android's main thread once, when the class loads; if the lookup throws,
 * MAIN_THREAD_ID is -1.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThread {
    public static final long MAIN_THREAD_ID;

    static {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception unused) {
            id = -1;
        }
        MAIN_THREAD_ID = id;
    }
}

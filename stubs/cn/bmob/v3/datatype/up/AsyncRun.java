// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype.up;

import android.os.Handler;
import android.os.Looper;

/** Posts uploader callbacks to the main thread. */
public final class AsyncRun {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncRun() {
    }

    public static void run(Runnable runnable) {
        MAIN.post(runnable);
    }
}

/*
 * Creates one shared background executor and a main-looper Handler in a static initializer, and
 * runs given work on the Android main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {

    public static final ThreadPoolExecutor backgroundExecutor;
    public static final Handler mainHandler;

    // Initialize resources
    static {
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundExecutor = new ThreadPoolExecutor(
                1, 6,
                1000, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>()
        );
    }
    
    public static void runOnMainThread(Runnable instructions) {
        // On the main thread the work runs inline and at once; any other thread posts it to the
        // main queue to run later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            instructions.run();
        } else {
            mainHandler.post(instructions);
        }
    }
}

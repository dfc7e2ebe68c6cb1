/*
 * Provides two shared background facilities: a small thread pool and one lazily created
 * HandlerThread named "SDK_SUB". Its Handler runs posted Runnables one at a time, in the order
 * they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundThreads {

    /**
     * With zero core threads and an unbounded queue the pool never rejects a task, so queued tasks
     * are run by a single worker rather than up to three. An idle worker ends after 10 seconds.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    0,
                    3,
                    10L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue()
            );
    public static Handler handler = null;
    public static HandlerThread handlerThread = null;

    public static void postToBackgroundHandler(Runnable runnable) {
        Handler handler = BackgroundThreads.handler;
        if (handler == null) {
            synchronized (BackgroundThreads.class) {
                // The field is read again under the lock so that two racing first callers create
                // only one HandlerThread.
                handler = BackgroundThreads.handler;
                if (handler == null) {
                    handlerThread = new HandlerThread("SDK_SUB");
                    handlerThread.start();
                    handler = new Handler(handlerThread.getLooper());  // スレッド実行を順序良く積み重ねて実行
                    BackgroundThreads.handler = handler;
                }
            }
        }

        handler.post(runnable);
    }
}

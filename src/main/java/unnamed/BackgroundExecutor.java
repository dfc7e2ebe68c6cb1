package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {

    /**
     * Up to 4 threads, with core threads allowed to time out, so idle threads exit after 60 seconds. The queue is
     * unbounded, so no more than 4 threads ever run at once.
     */
    public static final ThreadPoolExecutor executor;
    public int limit = 10;

    static {
        LinkedBlockingQueue<Runnable> q = new LinkedBlockingQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        executor = new ThreadPoolExecutor(4, 4, 60L, unit, q);
        executor.allowCoreThreadTimeOut(true);
    }
}

/*
 * Creates threads named "glide-" plus the prefix, "-thread-" and a per-factory counter starting at
 * 0. For prefix "source" the names are "glide-source-thread-0", then "-1", and so on. Each
 * runnable is wrapped in an ActionRunner that also holds this factory. The ExecutorThreadFactory
 * parameter is not stored.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCount = new AtomicInteger();
    public final String threadNamePrefix;
    public final boolean daemon;

    public NamedThreadFactory(ExecutorThreadFactory executorThreadFactory, String str, boolean z) {
        this.threadNamePrefix = str;
        this.daemon = z;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        FactoryThread thread = new FactoryThread(new ActionRunner(this, 11, runnable, false));
        thread.setName("glide-" + this.threadNamePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}

/*
 * Creates threads chosen by kind: 0 wraps the task in a TaggedRunnable on a thread named
 * "glide-active-resources", 1 gives a plain WorkerThread, and any other kind a WorkerThread named
 * "fonts-androidx".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ExecutorThreadFactory implements ThreadFactory {
    public final int kind;

    public ExecutorThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new TaggedRunnable(runnable, 0), "glide-active-resources");
            case 1:
                return new WorkerThread(runnable);
            default:
                return new WorkerThread(runnable, "fonts-androidx");
        }
    }
}

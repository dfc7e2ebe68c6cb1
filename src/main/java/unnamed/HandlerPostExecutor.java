/*
 * Executor that posts each task to a target chosen by id: a main-looper Handler, a given Handler,
 * or a TaskRunner's main handler. The target's type must match the id, because execute casts it
 * without checking.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerPostExecutor implements Executor {
    public final int id;
    public final Object target;

    public HandlerPostExecutor() {
        this.id = 0;
        this.target = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.id) {
            case 0:
                ((Handler) this.target).post(runnable);
                return;
            case 1:
                android.os.Handler handler = (Handler) this.target;
                runnable.getClass();
                // Handler.post returns false when its looper is exiting, and that result is turned
                // into a rejection.
                if (!handler.post(runnable)) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            case 2:
                android.os.Handler handler2 = (Handler) this.target;
                runnable.getClass();
                if (!handler2.post(runnable)) {
                    throw new RejectedExecutionException(handler2 + " is shutting down");
                }
                return;
            default:
                ((TaskRunner) this.target).mainHandler.post(runnable);
                return;
        }
    }

    public HandlerPostExecutor(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }
}

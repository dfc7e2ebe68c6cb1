/*
 * Callback wrapper that forwards success or failure to a delegate and then shuts down the executor
 * it was given.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteCallback extends CallbackBase {
    public final CallbackBase delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(CallbackBase futureCallback, ThreadPoolExecutor executorService) {
        this.delegate = futureCallback;
        this.executor = executorService;
    }

    @Override
    public final void onFailure(Throwable error) {
        ThreadPoolExecutor executorService = this.executor;

        try {
            this.delegate.onFailure(error);
        } finally {
            // finally makes the shutdown happen even if the delegate throws; shutdown lets queued
            // tasks finish but refuses new ones.
            executorService.shutdown();
        }
    }

    @Override
    public final void onSuccess(ResultValue result) {
        ThreadPoolExecutor executorService = this.executor;
        try {
            this.delegate.onSuccess(result);
        } finally {
            // Success takes the same path, so the executor is shut down after whichever single
            // outcome arrives.
            executorService.shutdown();
        }
    }
}

/*
 * RxJava error consumer, shared through INSTANCE, that unwraps an UndeliverableException to its
 * cause when it has one. A BmobException that arrived wrapped this way is dropped. Every other
 * error goes to the current thread's uncaught exception handler, including a bare BmobException
 * and a wrapper with no cause.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

public final class UndeliverableErrorHandler implements Consumer {
    public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

    @Override
    public final void accept(final Object t) {
        Throwable error = (Throwable) t;
        error.getClass();
        boolean undeliverable = error instanceof UndeliverableException;
        if (undeliverable) {
            Throwable cause = error.getCause();
            if (cause != null) {
                error = cause;
            }
        }

        if(!undeliverable || !(error instanceof BmobException))
        {
            Thread tran = Thread.currentThread();
            Thread.UncaughtExceptionHandler feaThree = tran.getUncaughtExceptionHandler();
            // When the thread returns no handler, the error is dropped.
            if(feaThree!=null)feaThree.uncaughtException(tran, error);
        }
    }
}

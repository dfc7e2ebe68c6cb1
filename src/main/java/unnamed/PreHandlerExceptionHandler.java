/*
 * A coroutine exception-handler element registered under ElementKeys.EXCEPTION_HANDLER. The
 * reflective lookup of Thread.getUncaughtExceptionPreHandler runs at most once, and its outcome,
 * including not found, is cached in preHandler. From API 28 onward handleException does nothing.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends ContextElement implements FailureHandler {
    /**
     * Holds this until the first lookup, then the found Method or null; using this as the unset
     * marker lets a null result be cached, so a failed lookup is not retried.
     */
    private volatile Object preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ElementKeys.EXCEPTION_HANDLER);
    }

    // Below API 28, forwards the error to the platform's uncaught-exception pre-handler
    @Override
    public final void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < 28) {
            Method getUncaughtExceptionPreHandler;
            if (this.preHandler != this) {
                getUncaughtExceptionPreHandler = (Method) this.preHandler;
            } else {
                try {
                    getUncaughtExceptionPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // The method is invoked with a null receiver, so it is kept only if it is both
                    // public and static.
                    if (!Modifier.isPublic(getUncaughtExceptionPreHandler.getModifiers()) || !Modifier.isStatic(getUncaughtExceptionPreHandler.getModifiers())) {
                        getUncaughtExceptionPreHandler = null;
                    }
                } catch (Throwable th) {
                    getUncaughtExceptionPreHandler = null;
                }
                this.preHandler = getUncaughtExceptionPreHandler;
            }
            // Reflection errors from invoke propagate to the caller, as the throws clause
            // declares.
            Object result = getUncaughtExceptionPreHandler != null ? getUncaughtExceptionPreHandler.invoke(null, new Object[0]) : null;
            // A result that is not an UncaughtExceptionHandler, or null, is treated as no
            // pre-handler, and the exception is dropped.
            Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}

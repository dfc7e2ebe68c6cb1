/*
 * Coroutine context that wraps another context and records a throwable. Lookup, fold, key removal
 * and plus all go straight to the wrapped context, so element lookup is unchanged.
 */
package unnamed;

public final class CoroutineExceptionContext implements CoroutineContext {
    public final Throwable exception;
    public final CoroutineContext context;

    public CoroutineExceptionContext(CoroutineContext context, Throwable exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return context.get(key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // Returns the wrapped context's sum, so the result no longer carries the exception.
        return this.context.plus(context);
    }
}

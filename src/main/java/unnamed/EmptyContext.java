/*
 * Serializable singleton context with no elements: get finds nothing, fold returns the initial
 * value, minusKey returns itself and plus returns the other context unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext
implements CoroutineContext,
Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    private static final long serialVersionUID = 0L;

    /**
     * Deserialization resolves to INSTANCE, so only one shared instance exists.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public <R> R fold(R r, Function2 function2) {
        // getClass() throws NullPointerException for a null argument, as in the other methods.
        function2.getClass();
        return r;
    }

    @Override
    public <E extends KeyedEntry> E get(ContextKey key) {
        key.getClass();
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}

/*
 * Base for coroutine dispatchers that registers itself under the interceptor key of a coroutine
 * context. Subclasses supply dispatch, and dispatchChecked forwards to it. limitedParallelism
 * wraps this dispatcher in a LimitedDispatcher. get and minusKey let context lookups find or drop
 * it by either the interceptor key or the KEY defined here.
 */
package unnamed;

public abstract class CoroutineDispatcher extends AbstractContextElement implements KeyedEntry
{
    public static final Key KEY;

    static {
        // KEY is built from the interceptor key plus an ElementCastLambda, whose cast function get
        // and minusKey apply to this dispatcher.
        KEY = new Key(ObjectPool.INTERCEPTOR_KEY, new ElementCastLambda(16));
    }

    public CoroutineDispatcher() {
        super(ObjectPool.INTERCEPTOR_KEY);
    }

    public void dispatchChecked(final CoroutineContext coroutineContext, final Runnable runnable) {
        this.dispatch(coroutineContext, runnable);
    }

    public abstract void dispatch(final CoroutineContext context, final Runnable block);

    public boolean isDispatchNeeded(final CoroutineContext coroutineContext) {
        // Only UnconfinedDispatcher reports that no dispatch is needed.
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcher limitedParallelism(final int n) {
        // n is checked by requirePositive before the wrapper is created.
        ColorResources.requirePositive(n);
        return new LimitedDispatcher(this, n);
    }

    @Override
    public final KeyedEntry get(final ContextKey contextKey) {
        contextKey.getClass();
        if (contextKey instanceof Key) {
            final Key key = (Key)contextKey;
            // A Key matches when it is this element's key or its topKey is; the cast function then
            // decides, and a null cast falls through to return null.
            if (this.key == key || key.topKey == this.key) {
                final KeyedEntry keyedEntry = (KeyedEntry)key.safeCast.invoke(this);
                if (keyedEntry != null) {
                    return keyedEntry;
                }
            }
        }
        else if (ObjectPool.INTERCEPTOR_KEY == contextKey) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext minusKey(final ContextKey contextKey) {
        contextKey.getClass();
        if (contextKey instanceof Key) {
            final Key key = (Key)contextKey;
            // This mirrors get: wherever get would find this element, removing it leaves the empty
            // context; otherwise this context is returned unchanged.
            if (this.key == key || key.topKey == this.key) {
                if ((KeyedEntry)key.safeCast.invoke(this) != null) {
                    return EmptyCoroutineContext.INSTANCE;
                }
            }
        }
        else if (ObjectPool.INTERCEPTOR_KEY == contextKey) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + AppUtils.identityHashHex(this);
    }
}

/*
 * Builds a coroutine context lazily on first request and caches it under a lock. The context
 * combines the parent context, a root job, the extra context and an optional scoped element. The
 * task callbacks cancel it: a context already built is cancelled directly, and if none exists yet,
 * EMPTY_MARKER is left so the context built later is cancelled at once.
 */
package unnamed;

public final class CoroutineScopeHolder2 implements CoroutineScope, TaskCallbacks {
    public static final EmptyMarker EMPTY_MARKER = new EmptyMarker(0);
    // Lock on `this` to set contents of these variables
    public volatile CoroutineContext cachedContext;
    public final CoroutineContext parentContext;
    public final CoroutineContext extraContext;
    public final CoroutineScopeHolder2 lock;

    public CoroutineScopeHolder2(
            CoroutineContext parentContext, CoroutineContext extraContext) {
        this.parentContext = parentContext;
        this.extraContext = extraContext;
        this.lock = this;
    }

    public final void cancelJob() {
        synchronized (lock) {
            CoroutineContext context = this.cachedContext;
            // Cancelled before any context exists, so the marker is recorded instead of building a
            // context just to cancel it.
            if (context == null) {
                this.cachedContext = EMPTY_MARKER;
            } else {
                ComposeSupport.cancelContext(context, new CancelHandler());
            }
        }
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onFinished() {
        cancelJob();
    }

    @Override
    public final void onCancelled() {
        cancelJob();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineContext context = this.cachedContext;
        // Fast path without the lock, which works because cachedContext is volatile; any other
        // value is a finished context and is returned as is.
        if (context == null || context == EMPTY_MARKER) {
            ExtraElement callbacks = (ExtraElement) parentContext.get(ExtraElement.KEY);
            CoroutineContext element;
            if (callbacks != null) {
                element = new ScopedElement(callbacks, this);
            } else {
                element = EmptyContext.INSTANCE;
            }
            // The element is built outside the lock, and cachedContext is read again inside it, so
            // a context stored meanwhile by another thread is kept rather than rebuilt.
            synchronized (lock) {
                context = this.cachedContext;
                if (context == null) {
                    ParentJob parentJob = (ParentJob) parentContext.get(EmptyMarker2.KEY);
                    context =
                            parentContext
                                    .plus(new CompletedRoot(parentJob))
                                    .plus(extraContext)
                                    .plus(element);
                } else if (context == EMPTY_MARKER) {
                    ParentJob parentJob = (ParentJob) parentContext.get(EmptyMarker2.KEY);
                    JobRef job = new CompletedRoot(parentJob);
                    job.invokeOnCancel(new CancelHandler());
                    context =
                            parentContext
                                    .plus(job)
                                    .plus(extraContext)
                                    .plus(element);
                    // The marker means cancelJob already ran, so the new context is cancelled
                    // before it is cached and returned.
                    ComposeSupport.cancelContext(context, new CancelHandler());
                }
                this.cachedContext = context;
            }
        }
        return context;
    }
}

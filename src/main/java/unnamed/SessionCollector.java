/*
 * Builds a collector around a context store and event sink, creates its own buffer and work queue,
 * and registers a completion callback if the store's context holds a CompletionHandle.
 */
package unnamed;

public final class SessionCollector {
    public final ContextHolder store;
    public final EventSink sink;
    public final BufferChannel buffer;
    public final WorkQueue pending;

    public SessionCollector(
            ContextHolder store,
            ScreenState windowState,
            ItemKeyFactory keyFactory,
            EventSink sink) {
        this.store = store;
        this.sink = sink;
        this.buffer = uj5.c(Integer.MAX_VALUE, 6, null);
        this.pending = new WorkQueue(7);

        // Every field is assigned before this point, so the callback that captures this gets a
        // fully initialised object.
        CompletionHandle saveHandle = (CompletionHandle) store.context.get(EmptyMarker2.handleKey);
        if (saveHandle != null) {
            saveHandle.onComplete(new CallbackLambda(windowState, 18, this, keyFactory));
        }
    }
}

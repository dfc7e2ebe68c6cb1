/*
 * Continuation for StartupDataStore.load. On resume it saves the result, sets the top bit of
 * label, and calls load again with itself, returning whatever load returns.
 */
package unnamed;

public final class SuspendContinuation5 extends SuspendContinuation
{

    public SuspendContinuation5(StartupDataStore startupDataStore, Continuation<? super SuspendContinuation5> continuation)
    {
        super((Continuation) continuation);
        store = startupDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = 0x80000000 | label;
        return store.load(null, this);
    }

    Object savedValue;
    int label;
    Object result;
    final StartupDataStore store;
}

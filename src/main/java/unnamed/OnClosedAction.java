/*
 * Zero-argument function reference that runs a DatabaseHolder's shutdown when invoked. The steps
 * run in a fixed order: cancel the holder's coroutine scope, release its resources, close the
 * primary connection, then close the secondary one if it exists. Any Throwable, checked ones
 * included, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.io.Closeable;

public final class OnClosedAction extends FunctionReference implements Callback0 {
    public OnClosedAction(Object receiver) {
        super(0, receiver, DatabaseHolder.class, "onClosed", "onClosed()V", 0);
    }

    public final void runOnClosed() {
        try {
            DatabaseHolder databaseHolder = (DatabaseHolder) this.receiver;
            CoroutineScopeImpl coroutineScopeImpl = databaseHolder.coroutineScope;
            // A null coroutineScope or connectionManager means the holder was never set up. The
            // throw null after throwUninitialized makes sure the branch ends in an exception
            // either way.
            if (coroutineScopeImpl == null) {
                ComposeKt.throwUninitialized("coroutineScope");
                throw null;
            }
            ColorResources.cancelScope(coroutineScopeImpl, null);
            databaseHolder.releaseResources();
            ConnectionManager connectionManager = databaseHolder.connectionManager;
            if (connectionManager == null) {
                ComposeKt.throwUninitialized("connectionManager");
                throw null;
            }
            // If closing the primary connection throws, the secondary is left open and the
            // exception propagates to the caller.
            connectionManager.primary.close();
            Closeable closeable = connectionManager.secondary;
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke() {
        runOnClosed();
        return Unit.INSTANCE;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

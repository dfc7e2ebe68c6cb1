/*
 * A process-wide coroutine scope singleton whose coroutine context is always the empty context.
 */
package unnamed;

public final class ApplicationScope implements CoroutineScope {
    public static final ApplicationScope INSTANCE = new ApplicationScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}

/*
 * Receives a resumed result as an untyped object, alongside its context.
 */
package unnamed;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}

/*
 * Scoped coroutine that treats a child cancelled with CancellationFailure as handled and returns
 * true; any other cause cancels this coroutine through cancelFrom.
 */
package unnamed;

public final class NonFatalErrorCoroutine extends ScopedCoroutine {
   public NonFatalErrorCoroutine(Continuation continuation, CoroutineContext context) {
      super(continuation, context);
   }

   @Override
   public final boolean onChildCancelled(Throwable cause) {
      return cause instanceof CancellationFailure?true:this.cancelFrom(cause);
   }
}

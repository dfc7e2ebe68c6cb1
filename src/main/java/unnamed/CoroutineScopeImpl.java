/*
 * Holds a fixed CoroutineContext and exposes it as a CoroutineScope; toString renders it as
 * CoroutineScope(coroutineContext=...).
 */
package unnamed;

public final class CoroutineScopeImpl implements CoroutineScope {
   public final CoroutineContext coroutineContext;

   public CoroutineScopeImpl(CoroutineContext coroutineContext) {
      this.coroutineContext = coroutineContext;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CoroutineScope(coroutineContext=");
      builder.append(this.coroutineContext);
      builder.append(')');
      return builder.toString();
   }
}

/*
 * Two-argument render action: when invoked with a compose scope, it draws DelayedCallbackUi with
 * the stored delay, callback and enabled flag, and returns Unit.
 */
package unnamed;

public final class DelayedCallbackAction implements Function2 {

   public final long delayMillis;
   public final boolean enabled;
   public final Callback0 callback;

   public DelayedCallbackAction(long delayMillis, Callback0 callback, boolean enabled, int flags) {
      this.delayMillis = delayMillis;
      this.callback = callback;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument is not read; the flags passed on come from Dispatchers.adjustFlags(1).
      ComposeScope scope = (ComposeScope)composer;
      int flags = Dispatchers.adjustFlags(1);
      DelayedCallbackUi.render(this.delayMillis, this.callback, this.enabled, scope, flags);
      return Unit.INSTANCE;
   }
}

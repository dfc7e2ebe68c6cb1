/*
 * A no-argument action that passes its stored text to a one-argument callback and returns Unit.
 */
package unnamed;

public final class ConsumerAction implements Function0 {
   public final int mode;
   public final Function1 callback;
   public final String text;
   public ConsumerAction(Function1 callback, String text, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.text = text;
   }

   @Override
   public final Object invoke() {
      final int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      final String text = this.text;
      final Function1 callback = this.callback;
      // Every mode hands the text to the callback
      switch (mode) {
         case 0:
            callback.invoke(text);
            break;
         case 1:
            callback.invoke(text);
            break;
         case 2:
            callback.invoke(text);
            break;
         case 3:
            callback.invoke(text);
            break;
         default:
            callback.invoke(text);
            break;
      }
      return unit;
   }
}

/*
 * No-argument function that calls onCancel on its owner when mode is nonzero and onStop when mode
 * is zero, then returns the unit value.
 */
package unnamed;

public final class CallbackRunner implements NoArgFunction {
   public final int mode;
   public final ObserverCallbacks owner;

   public CallbackRunner(ObserverCallbacks owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      UnitValue result = UnitValue.INSTANCE;
      ObserverCallbacks owner = this.owner;
      if (mode != 0) {
         owner.onCancel();
      } else {
         owner.onStop();
      }

      return result;
   }
}

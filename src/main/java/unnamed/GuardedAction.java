/*
 * On completion it only dereferences the target, which fails fast when the target is null.
 */
package unnamed;

public final class GuardedAction implements Listener {
   public final ActionTarget target;

   public GuardedAction(ActionTarget target) {
      this.target = target;
   }

   @Override
   public final void onDone() {
      this.target.getClass();
   }
}

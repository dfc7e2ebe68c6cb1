/*
 * Function reference that, when invoked with no arguments, calls submit() on the bound
 * LoginActivity receiver and returns the unit value.
 */
package unnamed;

import com.telnovan.huangmei.ui.user.LoginActivity;

public final class LoginSubmitAction extends BoundFunctionReference implements NoArgFunction {
   public LoginSubmitAction(Object receiver) {
      super(0, receiver, LoginActivity.class, "submit", "submit()V", 0);
   }

   @Override
   public Object invoke() {
      this.runSubmit();
      return UnitValue.INSTANCE;
   }

   public final void runSubmit() {
      ((LoginActivity) this.receiver).submit();
   }
}

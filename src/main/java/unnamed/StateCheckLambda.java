/*
 * Kind 0 reports false only when state.d's value equals state.c(), state.h.g() is Long.MIN_VALUE
 * and state.i is false, and true otherwise. Any other kind returns state.b().
 */
package unnamed;

public final class StateCheckLambda implements w52 {
   public final int kind;
   public final gh6 state;

   public StateCheckLambda(gh6 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      gh6 state = this.state;
      boolean result;
      switch(kind) {
      case 0:
         if (qt2.j(state.d.getValue(), state.c()) && state.h.g() == Long.MIN_VALUE && !(Boolean)state.i.getValue()) {
            result = false;
         } else {
            result = true;
         }

         return result;
      default:
         return state.b();
      }
   }
}

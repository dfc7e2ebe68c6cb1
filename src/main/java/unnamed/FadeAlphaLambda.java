/*
 * Maps a qi1 visibility state to an alpha value taken from the enter fade, the exit fade or the
 * shared transform state.
 */
package unnamed;

public final class FadeAlphaLambda extends nx2 implements x52 {
   final hk1 enter;
   final wl1 exit;
   final jm5 mutableTransformState;

   public FadeAlphaLambda(hk1 enter, wl1 exit, jm5 mutableTransformState) {
      super(1);
      this.enter = enter;
      this.exit = exit;
      this.mutableTransformState = mutableTransformState;
   }

   /**
    * Visible keeps 1. PreEnter uses the enter fade's a, or 1 when there is no fade. PostExit uses
    * the exit fade's a, or mutableTransformState.f without one. Any other state calls v82.r() and
    * returns null.
    */
   public final Float invoke(qi1 state) {
      float alpha = 1.0F;
      switch(state) {
      case Visible:
         break;
      case PreEnter: {
         tq1 fade = ((ik1)this.enter).b.a;
         if (fade != null) {
            alpha = fade.a;
         }

         break;
      }
      case PostExit: {
         tq1 fade = ((xl1)this.exit).c.a;
         if (fade != null) {
            alpha = fade.a;
         } else {
            alpha = this.mutableTransformState.f;
         }

         break;
      }
      default:
         v82.r();
         return null;
      }

      return alpha;
   }

   @Override
   public Object invoke(Object state) {
      return this.invoke((qi1)state);
   }
}

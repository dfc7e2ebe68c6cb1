/*
 * Placement lambda that places thisRun at offset (0, 0) in the given fo4 scope and returns sk6.a.
 */
package unnamed;

public final class RunLambda extends nx2 implements x52 {
   final go4 thisRun;

   public RunLambda(go4 thisRun) {
      super(1);
      this.thisRun = thisRun;
   }

   @Override
   public Object invoke(Object placementScope) {
      this.invoke((fo4)placementScope);
      return sk6.a;
   }

   public final void invoke(fo4 placementScope) {
      fo4.j(placementScope, this.thisRun, 0, 0);
   }
}

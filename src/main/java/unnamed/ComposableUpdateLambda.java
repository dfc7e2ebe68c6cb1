/*
 * Re-runs ComposableCalls.content with the captured index and key, turning on the lowest bit of
 * the captured changed flags before passing them through updateChangedFlags. Both kind branches
 * make the identical call. The second argument is cast to Integer, and the first must be a
 * ComposeScope.
 */
package unnamed;

public final class ComposableUpdateLambda implements Function2
{
   public final int kind;
   public final int index;
   public final long key;
   public final int changedFlags;
   /**
    * The parameter order (index, changedFlags, kind, key) differs from the order in which the
    * fields are declared, so callers must match this signature.
    */
   public ComposableUpdateLambda(int index, int changedFlags, int kind, long key)
   {
      this.kind = kind;
      this.index = index;
      this.key = key;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object first, Object second)
   {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int changedFlags = this.changedFlags;
      long key = this.key;
      int index = this.index;
      ComposeScope scope = (ComposeScope)first;
      ((Integer)second).intValue();
      switch (kind) {
      case 0:
         // OR-ing 1 forces the lowest bit on; for example flags 4 become 5, and flags 5 stay 5.
         ComposableCalls.content(index, key, scope, ComposeFlags.updateChangedFlags(changedFlags | 1));
         return unit;
      default:
         ComposableCalls.content(index, key, scope, ComposeFlags.updateChangedFlags(changedFlags | 1));
         return unit;
      }
   }
}

package unnamed;

/**
 * Immutable holder for one int value, set once in the constructor.
 */
public final class IntHolder2 {
   public final int value;

   public IntHolder2(int value) {
      this.value = value;
   }
}

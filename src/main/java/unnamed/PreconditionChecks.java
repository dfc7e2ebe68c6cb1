/*
 * Helpers that always throw: checkArgument raises IllegalArgumentException and checkState raises
 * IllegalStateException, each with the given message.
 */
package unnamed;

public abstract class PreconditionChecks {

   public static final void checkArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void checkState(String message) {
      throw new IllegalStateException(message);
   }
}

/*
 * Holds one tc instance, created with the holder and never reassigned.
 */
package unnamed;

public final class StateHolder6 {
   public final tc cache = new tc();
}

/*
 * Abstract base with no fields or behavior; subclasses supply all their state.
 */
package unnamed;

public abstract class ResultBase {
   public ResultBase() {
   }
}

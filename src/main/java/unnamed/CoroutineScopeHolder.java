/*
 * Interface that adds no members to Density.
 */
package unnamed;

public interface CoroutineScopeHolder extends Density {
}

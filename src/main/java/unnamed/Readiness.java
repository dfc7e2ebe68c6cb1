/*
 * A single-method contract for objects that report through isReady whether they are ready.
 */
package unnamed;

public interface Readiness {
    boolean isReady();
}

/*
 * Single-method contract deciding whether two objects count as equivalent.
 */
package unnamed;

public interface Equivalence {
    boolean equivalent(Object first, Object second);
}

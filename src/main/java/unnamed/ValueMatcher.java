/*
 * Interface with a matches(Object) test and a value() accessor.
 */
package unnamed;

public interface ValueMatcher {
    boolean matches(Object value);
    Object value();
}

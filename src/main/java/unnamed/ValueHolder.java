/*
 * Extends ValueProvider2 with one getValue accessor that returns an Object.
 */
package unnamed;

public interface ValueHolder extends ValueProvider2 {
    Object getValue();
}

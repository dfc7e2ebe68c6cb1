/*
 * Single-method callback that takes any object and returns nothing.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object obj);
}

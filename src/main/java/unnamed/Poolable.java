/*
 * Declares one callback, onTick, that takes no arguments.
 */
package unnamed;

public interface Poolable {
    void onTick();
}

/*
 * Registers and unregisters g84 listeners, with one method for each direction.
 */
package unnamed;

public interface OnContextAvailableProvider {
    void addOnContextAvailableListener(g84 listener);

    void removeOnContextAvailableListener(g84 listener);
}

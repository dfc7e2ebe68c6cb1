/*
 * Callback interface with a single no-argument method, onDone.
 */
package unnamed;

public interface Listener {
    void onDone();
}

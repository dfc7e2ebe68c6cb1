/*
 * Extends s51 with an optional no-op onReset and a required onChanged.
 */
package unnamed;

public interface ScrollObserver2 extends s51 {
    default void onReset() {
    }

    void onChanged(qy2 value);
}

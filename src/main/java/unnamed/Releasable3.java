/*
 * Pairs an acquire call with a matching onRelease call.
 */
package unnamed;

public interface Releasable3 {
    void acquire();

    void onRelease();
}

/*
 * Mutable holder for one Integer, which is null until set.
 */
package unnamed;

public final class IntHolder {
    public Integer value;

    public IntHolder() {
    }

}

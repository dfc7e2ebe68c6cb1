/*
 * Holds a boolean fixed at construction and returns it, boxed, from every getValue call.
 */
package unnamed;

public final class ConstantBooleanValue implements SharedState {
    public final boolean enabled;

    public ConstantBooleanValue(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public final Object getValue() {
        return enabled;
    }
}

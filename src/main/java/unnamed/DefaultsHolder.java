/*
 * Exposes the shared DefaultConstants.DEFAULT instance as a constant to any implementing type.
 */
package unnamed;

public interface DefaultsHolder {
    DefaultConstants DEFAULTS = DefaultConstants.DEFAULT;
}

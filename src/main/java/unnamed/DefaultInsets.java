/*
 * Provides a shared ColorSpec built from 0 and a factory for new default instances.
 */
package unnamed;

public abstract class DefaultInsets {
    public static final ColorSpec EMPTY = new ColorSpec(0);

    public static final ColorSpec createDefault() {
        return new ColorSpec();
    }
}

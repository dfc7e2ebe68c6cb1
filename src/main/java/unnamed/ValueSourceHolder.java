/*
 * Implements HolderInterface by keeping the single ValueSource passed to its constructor.
 */
package unnamed;

public final class ValueSourceHolder implements HolderInterface {
    public final ValueSource source;

    public ValueSourceHolder(ValueSource source) {
        this.source = source;
    }
}

/*
 * Iterator over exactly one value, which may be null. The first next() returns it and sets
 * consumed, after which hasNext() returns false and next() throws.
 */
package unnamed;

public final class SingleValueIterator extends IteratorBase {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            Errors.throwNoSuchElement();
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}

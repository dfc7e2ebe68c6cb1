/*
 * Chain node that carries one value along with the long its base takes; copies share the same
 * value reference.
 */
package unnamed;

public final class ChainedNode extends ChainNodeBase {

    public Object value;

    public ChainedNode(final long n, final Object value) {
        super(n);
        this.value = value;
    }

    @Override
    public final void copyFrom(final ChainNodeBase other) {
        // The cast needs other to be a ChainedNode and throws ClassCastException otherwise.
        this.value = ((ChainedNode) other).value;
    }

    @Override
    public final ChainNodeBase copyWithTime(final long n) {
        return new ChainedNode(n, this.value);
    }
}

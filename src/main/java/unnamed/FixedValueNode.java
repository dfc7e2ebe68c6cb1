/*
 * Chain node whose value is always SingleValueEnum.VALUE and whose link returns the delegate node
 * supplied at construction.
 */
package unnamed;

public final class FixedValueNode
        extends ChainNode {
    public final ChainNode delegate;

    public FixedValueNode(Object key, int index, ChainNode delegate) {
        super(key, index);
        this.delegate = delegate;
    }

    @Override
    public final Object getValue() {
        return SingleValueEnum.VALUE;
    }

    @Override
    public final LinkedNode link() {
        return delegate;
    }
}

/*
 * Returns itself from self and casts the given node in castForTesting. The cast is unchecked until
 * run time, so a node that is not a TypedNode throws ClassCastException.
 */
package unnamed;

public final class SelfTypedRef extends TypedRefBase {
    public SelfTypedRef(RefNode node, int type) {
        super(node, type);
    }

    @Override
    public SelfTypedRef self() {
        return this;
    }

    @Override
    public TypedNode castForTesting(ChainNode it) {
        return (TypedNode) it;
    }
}

/*
 * A modifier element that creates and updates a KeyedNode holding its key. Element equality
 * compares keys by reference, and hashing uses the key's hash, so equal elements always hash
 * alike.
 */
package unnamed;

public final class NodeKeyElement extends ModifierElement {
    public final ElementKey key;

    public NodeKeyElement(ElementKey key) {
        this.key = key;
    }

    @Override
    public final ModifierNode create() {
        KeyedNode v = new KeyedNode();
        v.key = this.key;
        return v;
    }

    @Override
    public final void update(ModifierNode node) {
        KeyedNode n = (KeyedNode) node;
        n.key = this.key;
        // After a new key is written the node is invalidated, so it picks up the change.
        MapUtils.invalidateNode(n);
    }

    @Override
    public final boolean equals(Object other) {

        if (other == this) {
            return true;
        }

        ElementKey o = this.key;

        if (other instanceof NodeKeyElement) {
            ElementKey g = ((NodeKeyElement) other).key;
            // Keys are compared by identity, so two equal but distinct keys make the elements
            // unequal.
            if (o == g) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}

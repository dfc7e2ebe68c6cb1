/*
 * Modifier element whose identity is its key: equals compares keys with NullChecks.areEqual, and
 * hashCode uses the key's hash, or 0 for a null key. create builds a new KeyNode carrying the key,
 * and update pushes the key into an existing KeyNode instead of replacing the node.
 */
package unnamed;

final class StableKeyElement extends NodeElement {
    public final ScopeKey key;

    public StableKeyElement(ScopeKey key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StableKeyElement)) {
            return false;
        }
        ScopeKey otherKey = ((StableKeyElement) obj).key;
        if (!NullChecks.areEqual(this.key, otherKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ScopeKey key = this.key;
        if (key != null) {
            return key.hashCode();
        }
        return 0;
    }

    @Override
    public ElementNode create() {
        return new KeyNode(this.key, 1, null);
    }

    @Override
    public void update(ElementNode node) {
        ((KeyNode) node).updateKey(this.key);
    }
}

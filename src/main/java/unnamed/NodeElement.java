/*
 * Describes a KeyedNode by key and flag: create builds a new node with both values and update
 * copies them onto an existing one. equals and hashCode use the same two fields, so equal elements
 * hash alike.
 */
package unnamed;

final class NodeElement extends ModifierElement {
    public final NodeKey key;
    public final boolean flag;

    public NodeElement(final NodeKey key, final boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public ModifierNode create() {
        KeyedNode node = new KeyedNode();
        node.key = this.key;
        node.flag = this.flag;
        return node;
    }

    @Override
    public void update(final ModifierNode modifierNode) {
        KeyedNode node = (KeyedNode) modifierNode;
        node.key = this.key;
        node.flag = this.flag;
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) {
            return true;
        }
        NodeElement other = null;
        if (x instanceof NodeElement) {
            other = (NodeElement) x;
        }
        // key must be non-null, since it is dereferenced here and in hashCode.
        return (other != null && key.equals(other.key) && flag == other.flag);
    }

    @Override
    public int hashCode() {
        // 31 times the key's hash plus the flag's hash, matching the fields equals compares.
        return key.hashCode() * 31 + Boolean.hashCode(flag);
    }
}

/*
 * Declares operations to find a NodeHolder slot and to insert, move and update ChainNode entries
 * through it, plus access to the current and root ReferenceStrength.
 */
package unnamed;

public interface NodeStore {
    NodeHolder findSlot(SlotGroup slotGroup, int size);

    ReferenceStrength getCurrent();

    ReferenceStrength getRoot();

    ChainNode insertNode(NodeHolder holder, ChainNode node, ChainNode next);

    ChainNode moveNode(NodeHolder holder, Object value, int index, ChainNode next);

    void updateNode(NodeHolder holder, ChainNode node, Object value);
}

/*
 * Starts a doubly linked list holding one node as both head and tail, clearing that node's links
 * and setting size to 1.
 */
package unnamed;

public final class NodeList {
    public ListNode head;
    public ListNode tail;
    public int size;

    public NodeList(ListNode node) {
        super();
        this.head = node;
        this.tail = node;
        node.next = null;
        node.previous = null;
        this.size = 1;
    }
}

package unnamed;

public final class WaiterNode {
    /**
     * Shared node created without recording a thread.
     */
    public static final WaiterNode SHARED = new WaiterNode(0);

    public volatile WaiterNode next;
    public volatile Thread waiterThread;

    public WaiterNode() {
        // A new node records the thread that creates it.
        FutureBase.HELPER.setWaiterThread(this, Thread.currentThread());
    }

    // creates a node that does not record the current thread
    public WaiterNode(int marker) {
    }
}

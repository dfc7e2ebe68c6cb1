/*
 * Partition source over either an array of iterables held by a log queue (mode 0, giving a fresh
 * iterator per index) or an immutable list (mode 1, giving the element at that index).
 */
package unnamed;

public final class PartitionedIterables extends PartitionBase {
    public final int mode;
    public final Iterable source;


    @Override
    public final Object getPartition(int index) {
        switch (mode) {
            case 0:
                return ((Iterable[]) ((LogQueue) source).queues)[index].iterator();
            default:
                return ((com.google.common.collect.ImmutableList) source).get(index);
        }
    }

    public PartitionedIterables(int i, com.google.common.collect.ImmutableList source) {
        super(source.size(), i);
        this.mode = 1;
        this.source = source;
    }

    public PartitionedIterables(LogQueue source, int i) {
        // Arguments reach the base constructor in the opposite order from the list constructor.
        super(i, 0);
        this.mode = 0;
        this.source = source;
    }
}

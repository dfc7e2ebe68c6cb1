/*
 * Removes one value from a shared ring buffer when disposed, but only while the head has not
 * passed it and its slot still holds this entry.
 */
package unnamed;

public final class BufferEntryDisposable implements Disposable {
    public final CollectorScope buffer;
    public final long sequence;
    public final Object value;
    public final SuspendedCall owner;

    public BufferEntryDisposable(CollectorScope buffer, long sequence, Object value, SuspendedCall owner) {
        this.buffer = buffer;
        this.sequence = sequence;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        CollectorScope collectorScope = this.buffer;
        synchronized (collectorScope) {
            if (this.sequence < collectorScope.getHead()) {
                return;
            }
            Object[] slots = collectorScope.buffer;
            int i = (int) this.sequence;
            // The mask assumes the buffer length is a power of two: with length 8, sequence 13
            // maps to slot 5. Another object in that slot means this entry was already replaced,
            // so nothing is cleared.
            if (slots[(slots.length - 1) & i] != this) {
                return;
            }
            SharedHelpers.setBufferAt(slots, this.sequence, SharedHelpers.NO_VALUE);
            collectorScope.cleanup();
        }
    }
}

/*
 * Freezes the fields of a mutable ItemState into final fields and can rebuild a fresh ItemState
 * from them. The constructor and toBuilder copy the same fourteen fields in matching pairs, so a
 * field added to one side but not the other is lost on a round trip. Names differ between the two
 * types, e.g. width maps to minSize, currentIndex to limit and size to level.
 */
package unnamed;

public final class SettingsSnapshot
{
    public final int minSize;
    public final int maxSize;
    public final long timeout;
    public final long interval;
    public final long delay;
    public final long deadline;
    public final RetryPolicy policy;
    public final int retries;
    public final SettingsEntry[] entries;
    public final int limit;
    public final LongArrayView onError;
    public final LongArrayView onSuccess;
    public final boolean enabled;
    public final int level;
    
    public SettingsSnapshot(final ItemState state) {
        this.minSize = state.width;
        this.maxSize = state.height;
        this.timeout = state.startTime;
        this.interval = state.endTime;
        this.delay = state.duration;
        this.deadline = state.offset;
        final RetryPolicy config = state.config;
        this.policy = config;
        this.retries = state.count;
        // The array and the two LongArrayView values are shared by reference, not copied, so the
        // snapshot and any ItemState built by toBuilder see the same objects and any change made
        // through one shows in the other.
        this.entries = state.items;
        this.limit = state.currentIndex;
        this.onError = state.leftBound;
        this.onSuccess = state.rightBound;
        this.enabled = state.enabled;
        this.level = state.size;
    }
    
    public final ItemState toBuilder() {
        final ItemState state = new ItemState();
        state.width = this.minSize;
        state.height = this.maxSize;
        state.startTime = this.timeout;
        state.endTime = this.interval;
        state.duration = this.delay;
        state.offset = this.deadline;
        state.config = this.policy;
        state.count = this.retries;
        state.items = this.entries;
        state.currentIndex = this.limit;
        state.leftBound = this.onError;
        state.rightBound = this.onSuccess;
        state.enabled = this.enabled;
        state.size = this.level;
        return state;
    }
}

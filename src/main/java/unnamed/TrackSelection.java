package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An immutable selection of one or more tracks from a MediaTrackGroup. The constructor copies the
 * chosen tracks, sorts them with FORMAT_COMPARATOR and then finds each sorted track's index in the
 * group by identity. This keeps formats[i] and formatIndices[i] pointing at the same track. The
 * accessors, equality and the lazily cached hash read those two arrays, and the static
 * notifyBitrate builds per-track bitrate entries.
 */
public final class TrackSelection implements EditorBuffer {
    public static final SwitchComparator FORMAT_COMPARATOR = new SwitchComparator(2);
    /**
     * Zero means the hash is not computed yet; a hash that really is zero is recomputed on each
     * call.
     */
    public int hashCodeCache;
    public final int groupIndex;
    public final MediaTrackGroup group;
    public final int length;
    public final MediaTrack[] formats;
    public final int[] formatIndices;

    public TrackSelection(int groupIndex, MediaTrackGroup group, int[] formatIndices) {
        this.groupIndex = groupIndex;
        // At least one index is required, because getCursor and getSelection read element 0.
        StateChecks.checkState(formatIndices.length > 0);

        MediaTrack[] groupTracks = group.tracks;
        this.group = group;
        this.length = formatIndices.length;
        this.formats = new MediaTrack[this.length];

        for (int i = 0; i < formatIndices.length; ++i) {
            // Each given index must lie inside group.tracks, or this throws
            // ArrayIndexOutOfBoundsException.
            this.formats[i] = groupTracks[formatIndices[i]];
        }

        // Sorting breaks the order of the given indices, so formatIndices is rebuilt from the
        // sorted tracks. For group [A, B, C] and indices [2, 0], a comparator ordering A before C
        // gives formats [A, C] and formatIndices [0, 2].
        Arrays.sort(this.formats, FORMAT_COMPARATOR);
        this.formatIndices = new int[this.length];

        for (int i = 0; i < this.length; ++i) {
            MediaTrack format = this.formats[i];
            int index = 0;

            // Position of the sorted format inside the group, by identity
            while (true) {
                if (index >= groupTracks.length) {
                    // -1 marks a track not found by identity; if the same object appears twice in
                    // the group, the first position wins.
                    index = -1;
                    break;
                }

                if (format == groupTracks[index]) {
                    break;
                }

                ++index;
            }

            this.formatIndices[i] = index;
        }

        long[] timestamps = new long[this.length];
    }

    /**
     * Every non-null builder at position i gets an entry holding the sum of all bitrates and its
     * own bitrates[i]. For example, bitrates [100, 300] give entries (400, 100) and (400, 300).
     * builders must not be longer than bitrates.
     */
    public static void notifyBitrate(ArrayList builders, long[] bitrates) {
        long total = 0L;

        for (int i = 0; i < bitrates.length; ++i) {
            total += bitrates[i];
        }

        for (int i = 0; i < builders.size(); ++i) {
            CollectionBuilder builder = (ImmutableListBuilder) builders.get(i);
            if (builder != null) {
                builder.add(new BitrateEntry(total, bitrates[i]));
            }
        }
    }

    private final void clearInternal() {
    }

    private final void flushInternal() {
    }

    private final void setSpeedInternal(float speed) {
    }

    @Override
    public final MediaTrackGroup getModel() {
        return this.group;
    }

    @Override
    public final void setVisible(boolean visible) {
    }

    @Override
    public final MediaTrack getRunAt(int index) {
        return this.formats[index];
    }

    @Override
    public void clear() {
        int index = this.groupIndex;
    }

    @Override
    public final int indexOfRun(int index) {
        return this.formatIndices[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && getClass() == other.getClass()) {
            TrackSelection selection = (TrackSelection) other;
            // Two selections are equal when their groups are equal and they pick the same group
            // indices in the same sorted order.
            return this.group.equals(selection.group) && Arrays.equals(this.formatIndices, selection.formatIndices);
        } else {
            return false;
        }
    }

    @Override
    public void flush() {
        int index = this.groupIndex;
    }

    @Override
    public final int getCursor() {
        // Group index of the first track in sorted order.
        return this.formatIndices[0];
    }

    @Override
    public final MediaTrack getSelection() {
        return this.formats[0];
    }

    @Override
    public final int hashCode() {
        if (hashCodeCache == 0) {
            int groupHash = System.identityHashCode(this.group);
            // Combines the index array's hash with 31 times the group's identity hash.
            hashCodeCache = Arrays.hashCode(this.formatIndices) + groupHash * 31;
        }

        return this.hashCodeCache;
    }

    @Override
    public void setScale(float scale) {
        int index = this.groupIndex;
    }

    @Override
    public final int lineEndOffset(int formatIndex) {
        // Reverse lookup from a group index to its position in the sorted selection. With
        // formatIndices [0, 2], looking up 2 gives 1 and looking up 1 gives -1.
        for (int i = 0; i < this.length; ++i) {
            if (this.formatIndices[i] == formatIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public final int length() {
        return this.formatIndices.length;
    }

    public final void onClear() {
    }

    public final void onFlush() {
    }

    public final void onSpeedChanged(float speed) {
    }
}

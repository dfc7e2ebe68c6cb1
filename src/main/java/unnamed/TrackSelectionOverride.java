package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A track selection override.
 */
public final class TrackSelectionOverride {

    public static final String FIELD_TRACK_GROUP;
    public static final String FIELD_TRACK_INDICES;

    static {
        String platformValue = PlatformInfo.value;
        // Field keys are 0 and 1 written in base 36 (Character.MAX_RADIX), giving "0" and "1".
        FIELD_TRACK_GROUP = Integer.toString(0, Character.MAX_RADIX);
        FIELD_TRACK_INDICES = Integer.toString(1, Character.MAX_RADIX);
    }

    /**
     * The overriding track group.
     */
    public final TrackGroup trackGroup;

    /**
     * The overriding track indices within the track group.
     */
    public final com.google.common.collect.g trackIndices;


    /**
     * @param trackGroup   The {@link TrackGroup} to override.
     * @param trackIndices The indices of tracks in the {@link TrackGroup} to include in the override.
     */
    public TrackSelectionOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
        // Every index must lie in [0, trackGroup.length), or IndexOutOfBoundsException is thrown;
        // an empty list skips the check. With a group of length 3, [0, 2] passes and [3] throws.
        if (!trackIndices.isEmpty()
                && ((Integer) Collections.min(trackIndices) < 0 || (Integer) Collections.max(trackIndices) >= trackGroup.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.trackGroup = trackGroup;
        this.trackIndices = com.google.common.collect.g.copyOf(trackIndices);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionOverride other = (TrackSelectionOverride) obj;
        return this.trackGroup.equals(other.trackGroup) && this.trackIndices.equals(other.trackIndices);
    }

    @Override
    public int hashCode() {
        // Combines the group and the indices, the same fields equals compares.
        int result = trackGroup.hashCode();
        result = 31 * trackIndices.hashCode() + result;
        return result;
    }

}

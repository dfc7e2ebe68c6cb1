/*
 * Records which tracks of a MediaTrackGroup are supported and selected, and whether adaptive
 * switching applies. equals and hashCode cover the group, the adaptive flag and both arrays by
 * content.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroupState {
    public static final String FIELD_INDEX_0;
    public static final String FIELD_INDEX_1;
    public static final String FIELD_INDEX_3;
    public static final String FIELD_INDEX_4;

    static {
        // Makes sure PlatformInfo is initialized first
        String deviceInfo = PlatformInfo.DEVICE_INFO;
        // Keys are the indices written in base 36, giving "0", "1", "3" and "4".
        FIELD_INDEX_0 = Integer.toString(0, 36);
        FIELD_INDEX_1 = Integer.toString(1, 36);
        FIELD_INDEX_3 = Integer.toString(3, 36);
        FIELD_INDEX_4 = Integer.toString(4, 36);
    }

    public final boolean adaptiveSupported;
    public final int length;
    public final MediaTrackGroup mediaTrackGroup;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    public TrackGroupState(MediaTrackGroup mediaTrackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        this.length = mediaTrackGroup.length;
        // Both arrays need exactly one entry per track in the group; otherwise checkArgument
        // fails.
        Assertions.checkArgument(this.length == trackSupport.length && this.length == trackSelected.length);
        this.mediaTrackGroup = mediaTrackGroup;
        // Adaptive support is kept only for groups with more than one track.
        this.adaptiveSupported = adaptiveSupported && this.length > 1;
        // Cloned so later writes to the caller's arrays cannot change this state.
        this.trackSupport = (int[]) trackSupport.clone();
        this.trackSelected = (boolean[]) trackSelected.clone();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match. length is not compared because it comes from the group.
        if (o == null || TrackGroupState.class != o.getClass()) {
            return false;
        }
        TrackGroupState that = (TrackGroupState) o;
        return this.adaptiveSupported == that.adaptiveSupported
                && this.mediaTrackGroup.equals(that.mediaTrackGroup)
                && Arrays.equals(this.trackSupport, that.trackSupport)
                && Arrays.equals(this.trackSelected, that.trackSelected);
    }

    @Override
    public final int hashCode() {
        // 31-multiplier chain in the same field order as equals, using content hashes for the
        // arrays.
        return (31 * ((((mediaTrackGroup.hashCode() * 31) + (this.adaptiveSupported ? 1 : 0)) * 31) + Arrays.hashCode(trackSupport))) + Arrays.hashCode(trackSelected);
    }
}

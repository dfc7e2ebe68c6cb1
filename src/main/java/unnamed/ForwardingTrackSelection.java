/*
 * Wraps an ExoTrackSelection and pairs it with its own TrackGroup. Playback callbacks and index
 * queries go straight to the wrapped selection. getFormat and getSelectedFormat take indices from
 * the wrapped selection and look them up in this trackGroup's formats array. Two instances are
 * equal only when m finds their wrapped selections equal and their track groups are also equal;
 * hashCode combines the same two values.
 */
package unnamed;

public final class ForwardingTrackSelection implements ExoTrackSelection {
    public final ExoTrackSelection trackSelection;
    public final TrackGroup trackGroup;

    public ForwardingTrackSelection(ExoTrackSelection trackSelection, TrackGroup trackGroup) {
        this.trackSelection = trackSelection;
        this.trackGroup = trackGroup;
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
        this.trackSelection.onPlayWhenReadyChanged(playWhenReady);
    }

    @Override
    public final Format getFormat(int index) {
        // The selection index is first turned into a group index, so if index 1 maps to group
        // index 3, formats[3] is returned.
        int indexInTrackGroup = trackSelection.getIndexInTrackGroup(index);
        return trackGroup.formats[indexInTrackGroup];
    }

    @Override
    public final void d() {
        trackSelection.d();
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return trackSelection.getIndexInTrackGroup(index);
    }

    @Override
    public final boolean equals(Object other) {
        // m already tests the type; the instanceof here only allows the cast.
        if (m(other) && other instanceof ForwardingTrackSelection) {
            ForwardingTrackSelection that = (ForwardingTrackSelection) other;
            return trackGroup.equals(that.trackGroup);
        }
        return false;
    }

    @Override
    public final void f() {
        trackSelection.f();
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return trackSelection.getSelectedIndexInTrackGroup();
    }

    @Override
    public final Format getSelectedFormat() {
        int selectedIndex = trackSelection.getSelectedIndexInTrackGroup();
        return trackGroup.formats[selectedIndex];
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: 31 * selection hash + group hash.
        int result = trackSelection.hashCode() * 31;
        return trackGroup.hashCode() + result;
    }

    @Override
    public final void onPlaybackSpeed(float playbackSpeed) {
        trackSelection.onPlaybackSpeed(playbackSpeed);
    }

    @Override
    public final void j() {
        trackSelection.j();
    }

    @Override
    public final void k() {
        trackSelection.k();
    }

    @Override
    public final int indexOf(int indexInTrackGroup) {
        return trackSelection.indexOf(indexInTrackGroup);
    }

    @Override
    public final int length() {
        return trackSelection.length();
    }

    /**
     * Identity shortcut first, then equality of the wrapped selections only.
     */
    public final boolean m(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForwardingTrackSelection)) {
            return false;
        }
        ForwardingTrackSelection that = (ForwardingTrackSelection) other;
        return trackSelection.equals(that.trackSelection);
    }
}

/*
 * Builds the list of audio track candidates for one track group, one per track, and every
 * candidate from a call shares a single ChannelCountCheck created for that call.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackGroupArrayFactory implements TrackInfoFactory {
    public final TrackSelectorCore trackGroups;
    public final SelectorParameters trackInfo;
    public final boolean adaptive;
    public final int[] groupIndices;

    public TrackGroupArrayFactory(TrackSelectorCore trackGroups, SelectorParameters trackInfo, boolean adaptive, int[] groupIndices) {
        this.trackGroups = trackGroups;
        this.trackInfo = trackInfo;
        this.adaptive = adaptive;
        this.groupIndices = groupIndices;
    }

    @Override
    public final ImmutableList create(int i, TrackGroupInfo group, int[] supports) {
        TrackSelectorCore trackGroups = this.trackGroups;
        trackGroups.getClass();
        SelectorParameters parameters = this.trackInfo;
        ChannelCountCheck check = new ChannelCountCheck(trackGroups, parameters);
        // groupIndices is indexed by group index and supports by track index, so supports needs at
        // least group.length entries; e.g. a group of 3 tracks reads supports[0] to supports[2].
        int i2 = this.groupIndices[i];
        ImmutableListBuilder builder = ImmutableList.builder();
        for (int i3 = 0; i3 < group.length; i3++) {
            builder.add(new AudioTrackCandidate(i, group, i3, parameters, supports[i3], this.adaptive, check, i2));
        }
        return builder.build();
    }
}

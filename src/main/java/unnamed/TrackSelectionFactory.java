/*
 * Contract for building selections from a group index, a track group and an array of chosen track
 * indices.
 */
package unnamed;

public interface TrackSelectionFactory {
    com.google.common.collect.g createSelections(int groupIndex, TrackGroupInfo trackGroup, int[] tracks);
}

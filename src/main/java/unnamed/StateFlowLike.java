/*
 * Marker interface that adds nothing to MapMarker.
 */
package unnamed;

public interface StateFlowLike extends MapMarker {
}

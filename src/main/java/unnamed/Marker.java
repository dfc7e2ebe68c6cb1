/*
 * Empty interface with no members, so it can only tag the types that implement it.
 */
package unnamed;

public interface Marker {
}

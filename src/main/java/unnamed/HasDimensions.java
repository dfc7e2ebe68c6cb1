/*
 * Implemented by types that expose their size information as a DimensionSet.
 */
package unnamed;

public interface HasDimensions {

    DimensionSet getDimensions();
}

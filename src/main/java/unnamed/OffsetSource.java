/*
 * Single-method interface returning a long offset for a measure scope and index.
 */
package unnamed;

public interface OffsetSource {
    long calculateOffset(MeasureScope2 measureScope, int i);
}

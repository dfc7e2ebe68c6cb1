/*
 * Produces a packed long position from an anchor, a size, a measuring context and a content size.
 */
package unnamed;

public interface PositionSource {
    long read(final LayoutDirectionPair anchor, final long size, final MeasureContext context, final long contentSize);
}

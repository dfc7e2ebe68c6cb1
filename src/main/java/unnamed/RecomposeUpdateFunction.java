/*
 * Function object that re-runs ComposeRecomposer.render with offsets, flag and content captured at
 * construction, given a composer and an Integer.
 */
package unnamed;

public final class RecomposeUpdateFunction implements b62 {
    public final long startOffset;
    public final long endOffset;
    public final boolean animated;
    public final StyleConfig content;
    public final int changedFlags;

    public RecomposeUpdateFunction(long startOffset, long endOffset, boolean animated, StyleConfig content, int changedFlags) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.animated = animated;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit before updateChangedFlags, e.g. changedFlags 6 becomes 7.
        int flags = this.changedFlags | 1;
        int updatedFlags = ComposeBitMask.updateChangedFlags(flags);
        long start = this.startOffset;
        long end = this.endOffset;
        ComposeRecomposer.render(start, end, this.animated, this.content, composer, updatedFlags);
        return sk6.a;
    }
}

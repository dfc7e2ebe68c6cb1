/*
 * Holds one measured pass of a paged layout: the measured items, content paddings, viewport
 * bounds, first and last items and scroll fraction. Size, alignment lines, rulers and child
 * placement all come from the wrapped delegate result. copyWithScrollDelta tries to reuse this
 * measurement for a small scroll by shifting every item by the delta and building a new instance,
 * and returns null whenever the shift would leave the limits it checks, so the caller must measure
 * again.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MeasuredPageLayout implements LayoutResult {
    public final PageAlignment alignment;
    public final int afterContentPadding;
    public final long animationSeed;
    public final PageAnimator animator;
    public final int beforeContentPadding;
    public final LayoutResult delegate;
    public final List endItems;
    public final MeasuredItem firstItem;
    /**
     * When true, copyWithScrollDelta never reuses the measurement.
     */
    public final boolean hasFixedSize;
    public final int index;
    public final List items;
    public final MeasuredItem lastItem;
    public final boolean reverseLayout;
    public final float scrollFraction;
    public final int spanCount;
    public final List startItems;
    public final int totalCount;
    public final int viewportEnd;
    public final int viewportStart;
    public final PlacementSpec placementSpec;
    public final PlacementProvider placementProvider;

    public MeasuredPageLayout(List items, int beforeContentPadding, int afterContentPadding, int index, PageAlignment alignment, int viewportStart, int viewportEnd, int spanCount, MeasuredItem firstItem, MeasuredItem lastItem, float scrollFraction, int totalCount, boolean reverseLayout, PlacementSpec placementSpec, LayoutResult delegate, boolean hasFixedSize, List startItems, List endItems, PlacementProvider placementProvider, PageAnimator animator, long animationSeed) {
        this.items = items;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.index = index;
        this.alignment = alignment;
        this.viewportStart = viewportStart;
        this.viewportEnd = viewportEnd;
        this.spanCount = spanCount;
        this.firstItem = firstItem;
        this.lastItem = lastItem;
        this.scrollFraction = scrollFraction;
        this.totalCount = totalCount;
        this.reverseLayout = reverseLayout;
        this.placementSpec = placementSpec;
        this.delegate = delegate;
        this.hasFixedSize = hasFixedSize;
        this.startItems = startItems;
        this.endItems = endItems;
        this.placementProvider = placementProvider;
        this.animator = animator;
        this.animationSeed = animationSeed;
    }

    @Override // unnamed.LayoutResult
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override // unnamed.LayoutResult
    public final void placeChildren() {
        this.delegate.placeChildren();
    }

    @Override // unnamed.LayoutResult
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override // unnamed.LayoutResult
    public final ScopeAction getRulers() {
        return this.delegate.getRulers();
    }

    @Override // unnamed.LayoutResult
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override // unnamed.LayoutResult
    public final PlacementInfo getPlacementInfo() {
        return this.delegate.getPlacementInfo();
    }

    @Override // unnamed.LayoutResult
    public final ScopeAction getRulerScopeAction() {
        return this.delegate.getRulerScopeAction();
    }

    /**
     * Returns null instead of a copy when the layout has a fixed size, no items, no first or last
     * item, or when the shifted offset, fraction or item edges would leave their limits.
     */
    public final MeasuredPageLayout copyWithScrollDelta(int delta) {
        List list;
        // i2 is the sum of the two content paddings and bounds both the new offset and the
        // fraction step.
        int i2 = this.beforeContentPadding + this.afterContentPadding;
        if (this.hasFixedSize || (list = this.items).isEmpty() || this.firstItem == null) {
            return null;
        }
        int newOffset = this.totalCount - delta;
        // The new offset must stay in [0, i2); e.g. totalCount 10 with i2 40 allows delta 4
        // (offset 6) but rejects delta 12 (offset -2).
        if (newOffset < 0 || newOffset >= i2) {
            return null;
        }
        // The fraction moves by delta over i2, and by 0 when i2 is zero; e.g. delta 4 with i2 40
        // gives 0.1, turning fraction 0.3 into 0.2.
        float deltaFraction = i2 != 0 ? (float) delta / i2 : 0.0f;
        float newFraction = this.scrollFraction - deltaFraction;
        if (this.lastItem == null) {
            return null;
        }
        // The new fraction must stay strictly between -0.5 and 0.5.
        if (newFraction >= 0.5f || newFraction <= -0.5f) {
            return null;
        }
        MeasuredItem measuredItem = (MeasuredItem) ListUtils.first(list);
        MeasuredItem measuredItem2 = (MeasuredItem) ListUtils.last(list);
        // For a positive delta, the smaller of viewportStart minus the first item's offset and
        // viewportEnd minus the last item's offset must exceed delta; a negative delta uses each
        // offset plus i2 minus its viewport edge, against -delta. E.g. viewport 0 to 100 with
        // offsets -20 and 80 leaves 20, so delta 5 passes and delta 20 returns null.
        if (delta < 0 ? Math.min((measuredItem.offset + i2) - this.viewportStart, (measuredItem2.offset + i2) - this.viewportEnd) <= (-delta) : Math.min(this.viewportStart - measuredItem.offset, this.viewportEnd - measuredItem2.offset) <= delta) {
            return null;
        }
        int size = list.size();
        for (int i3 = 0; i3 < size; i3++) {
            ((MeasuredItem) list.get(i3)).applyOffset(delta);
        }
        List list3 = this.startItems;
        int size2 = list3.size();
        for (int i4 = 0; i4 < size2; i4++) {
            ((MeasuredItem) list3.get(i4)).applyOffset(delta);
        }
        List list4 = this.endItems;
        int size3 = list4.size();
        for (int i5 = 0; i5 < size3; i5++) {
            ((MeasuredItem) list4.get(i5)).applyOffset(delta);
        }
        // The copy's reverseLayout flag is set when this one's is or when delta is positive.
        boolean z = this.reverseLayout || delta > 0;
        return new MeasuredPageLayout(this.items, this.beforeContentPadding, this.afterContentPadding, this.index, this.alignment, this.viewportStart, this.viewportEnd, this.spanCount, this.firstItem, this.lastItem, newFraction, newOffset, z, this.placementSpec, this.delegate, this.hasFixedSize, this.startItems, this.endItems, this.placementProvider, this.animator, this.animationSeed);
    }

    public final long getPackedSize() {
        LayoutResult delegate = this.delegate;
        // Height goes in the high 32 bits and width in the low 32; the mask stops a negative width
        // from sign-extending over the height, e.g. width 100 and height 200 give (200 << 32) |
        // 100.
        return ((long) delegate.getHeight() << 32) | (delegate.getWidth() & 4294967295L);
    }

    public MeasuredPageLayout(EmptyItemList items, int beforeContentPadding, int afterContentPadding, int index, PageAlignment alignment, int viewportStart, int viewportEnd, int spanCount, PlacementSpec placementSpec, LayoutResult delegate, PlacementProvider placementProvider, PageAnimator animator, long animationSeed) {
        // Builds an instance with no first or last item, fraction 0, offset 0, both flags false
        // and empty start and end lists, so copyWithScrollDelta always returns null for it.
        this(items, beforeContentPadding, afterContentPadding, index, alignment, viewportStart, viewportEnd, spanCount, null, null, 0.0f, 0, false, placementSpec, delegate, false, EmptyItemList.INSTANCE, EmptyItemList.INSTANCE, placementProvider, animator, animationSeed);
    }
}

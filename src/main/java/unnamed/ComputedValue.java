/*
 * Computes one of several derived values from a grid's scroll position and layout snapshot, chosen
 * by the mode fixed at construction. Modes 0, 3 and 4 read the first visible index and scroll
 * offset. Modes 1, 2 and the default read the last visible item. The result is boxed, so callers
 * must know which type each mode returns.
 */
package unnamed;

public final class ComputedValue implements Function0 {
    public final GridState state;
    public final int mode;

    public ComputedValue(GridState gs, int i) {
        this.mode = i;
        this.state = gs;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        int id = -1;
        GridState target = this.state;
        switch (this.mode) {
            case 0:
                // Packs index and offset into one long that grows as the grid scrolls. Example:
                // index 3, offset 250 gives 300000250.
                return ((PagingSource) target.scrollPosition.index).getIntValue() * 100000000L
                        + ((PagingSource) target.scrollPosition.scrollOffset).getIntValue();
            case 1:
                {
                    GridItemInfo d2 = (GridItemInfo) CollectionUtils.lastOrNull(target.getLayoutInfo().items);
                    // Mode 1 and the default branch both return the last visible item's index, or
                    // -1 when nothing is laid out.
                    return d2 != null ? d2.index : id;
                }
            case 2:
                {
                    LayoutSnapshot helper = target.getLayoutInfo();
                    GridItemInfo last = (GridItemInfo) CollectionUtils.lastOrNull(helper.items);
                    // With no visible item the index falls back to 0, so a list of five or fewer
                    // items counts as near the end: for 5 items, 0 >= -1.
                    int i2 = last != null ? last.index : 0;
                    int count = helper.itemCount;
                    // true once the last shown item is within six items of the end
                    if (count > 0) {
                        count -= 6;
                        if (i2 >= count) {
                            z = true;
                        }
                    }
                    return z;
                }
            case 3:
                return ((PagingSource) target.scrollPosition.index).getIntValue();
            case 4:
                // True only at the very top: first index 0 and no offset.
                return ((PagingSource) target.scrollPosition.index).getIntValue() == 0
                        && ((PagingSource) target.scrollPosition.scrollOffset).getIntValue() == 0 ? true : z;
            default:
                {
                    GridItemInfo d = (GridItemInfo) CollectionUtils.lastOrNull(target.getLayoutInfo().items);
                    return d != null ? d.index : id;
                }
        }
    }
}

/*
 * Function0 whose variant picks one read-only query on a ScrollState. The queries are: a single
 * Long combining item index and offset, the index of a visible item, the viewport offset, the
 * total item count, or whether the list sits at the very start. Many variants repeat the same
 * query.
 */
package unnamed;

public final class StateLambda implements Function0 {
    public final int variant;
    public final ScrollState scrollState;

    public StateLambda(ScrollState scrollState, int i) {
        this.variant = i;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ScrollState scrollState = this.scrollState;
                // The index is multiplied by 100000 and the offset is added, so one Long orders
                // positions; index 3 with offset 250 gives 300250. An offset of 100000 or more
                // reaches into the next index's range.
                return Long.valueOf(scrollState.scrollPosition.indexState.getIntValue() * 100000L + scrollState.scrollPosition.offsetState.getIntValue());
            case 1:
                ScrollState scrollState2 = this.scrollState;
                // Returns the index of the item that elementOrNull picks from visibleItems, or -1
                // when that lookup returns null.
                ItemInfo positionMap = (ItemInfo) CollectionUtils.elementOrNull(scrollState2.getLayoutInfo().visibleItems);
                return Integer.valueOf(positionMap != null ? positionMap.index : -1);
            case 2:
                ScrollState scrollState3 = this.scrollState;
                ItemInfo positionMap2 = (ItemInfo) CollectionUtils.elementOrNull(scrollState3.getLayoutInfo().visibleItems);
                return Integer.valueOf(positionMap2 != null ? positionMap2.index : -1);
            case 3:
                ScrollState scrollState4 = this.scrollState;
                return Long.valueOf(scrollState4.scrollPosition.indexState.getIntValue() * 100000L + scrollState4.scrollPosition.offsetState.getIntValue());
            case 4:
                ScrollState scrollState5 = this.scrollState;
                ItemInfo positionMap3 = (ItemInfo) CollectionUtils.elementOrNull(scrollState5.getLayoutInfo().visibleItems);
                return Integer.valueOf(positionMap3 != null ? positionMap3.index : -1);
            case 5:
                ScrollState scrollState6 = this.scrollState;
                // Reads the offset through getLayoutInfo, while variant 6 reads layoutInfoState
                // directly.
                return scrollState6.getLayoutInfo().viewportOffset;
            case 6:
                ScrollState scrollState7 = this.scrollState;
                return ((LayoutInfo) scrollState7.layoutInfoState.getValue()).totalItemsCount;
            case 7:
                ScrollState scrollState8 = this.scrollState;
                return Long.valueOf(scrollState8.scrollPosition.indexState.getIntValue() * 100000L + scrollState8.scrollPosition.offsetState.getIntValue());
            case 8:
                ScrollState scrollState9 = this.scrollState;
                ItemInfo positionMap4 = (ItemInfo) CollectionUtils.elementOrNull(scrollState9.getLayoutInfo().visibleItems);
                return Integer.valueOf(positionMap4 != null ? positionMap4.index : -1);
            case 9:
                ScrollState scrollState10 = this.scrollState;
                // True only when both the index and the offset are zero.
                return Boolean.valueOf(scrollState10.scrollPosition.indexState.getIntValue() == 0 && scrollState10.scrollPosition.offsetState.getIntValue() == 0);
            case 10:
                ScrollState scrollState11 = this.scrollState;
                ItemInfo positionMap5 = (ItemInfo) CollectionUtils.elementOrNull(scrollState11.getLayoutInfo().visibleItems);
                return Integer.valueOf(positionMap5 != null ? positionMap5.index : -1);
            case 11:
                ScrollState scrollState12 = this.scrollState;
                return Long.valueOf(scrollState12.scrollPosition.indexState.getIntValue() * 100000L + scrollState12.scrollPosition.offsetState.getIntValue());
            case 12:
                ScrollState scrollState13 = this.scrollState;
                ItemInfo positionMap6 = (ItemInfo) CollectionUtils.elementOrNull(scrollState13.getLayoutInfo().visibleItems);
                return Integer.valueOf(positionMap6 != null ? positionMap6.index : -1);
            case 13:
                ScrollState scrollState14 = this.scrollState;
                return Long.valueOf(scrollState14.scrollPosition.indexState.getIntValue() * 100000L + scrollState14.scrollPosition.offsetState.getIntValue());
            case 14:
                ScrollState scrollState15 = this.scrollState;
                ItemInfo positionMap7 = (ItemInfo) CollectionUtils.elementOrNull(scrollState15.getLayoutInfo().visibleItems);
                return Integer.valueOf(positionMap7 != null ? positionMap7.index : -1);
            case 15:
                ScrollState scrollState16 = this.scrollState;
                return Long.valueOf(scrollState16.scrollPosition.indexState.getIntValue() * 100000L + scrollState16.scrollPosition.offsetState.getIntValue());
            // Every variant above 15 ends here and returns the same visible-item index as variant
            // 1.
            default:
                ScrollState scrollState17 = this.scrollState;
                ItemInfo positionMap8 = (ItemInfo) CollectionUtils.elementOrNull(scrollState17.getLayoutInfo().visibleItems);
                return Integer.valueOf(positionMap8 != null ? positionMap8.index : -1);
        }
    }
}

/*
 * Flow collector that asks the grid view model for more items when an emitted index nears the end
 * of the list. If the state is not loading and has items, an index at or beyond size - 6 calls
 * loadMore, e.g. indices 14 and up when there are 20 items. Both kind values run the same check,
 * and each emit returns Unit.
 */
package unnamed;

public final class ScrollCollector implements FlowCollector2 {
    public final int kind;
    public final GridViewModel source;
    public final SharedState state;

    public ScrollCollector(GridViewModel playerController, SharedState safeJobClose, int i) {
        this.kind = i;
        this.source = playerController;
        this.state = safeJobClose;
    }

    @Override 
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                int iIntValue = ((Number) obj).intValue();
                // An empty list never triggers loading, even for index 0.
                if (!((GridState) this.state.getValue()).loading && !((GridState) this.state.getValue()).items.isEmpty() && iIntValue >= ((GridState) this.state.getValue()).items.size() - 6) {
                    this.source.loadMore();
                }
                break;
            default:
                int iIntValue2 = ((Number) obj).intValue();
                if (!((GridState) this.state.getValue()).loading && !((GridState) this.state.getValue()).items.isEmpty() && iIntValue2 >= ((GridState) this.state.getValue()).items.size() - 6) {
                    this.source.loadMore();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Collects index values from a flow and calls onLoadMore when the index comes near the end of the
 * list. The call happens only if enabled is true, items is not empty, and the index is at least
 * the list state's total item count minus a margin. The margin is 5 for kind 2 and 6 for every
 * other kind. Each emission that meets the condition calls onLoadMore again, not just the first
 * one.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class LoadMoreCollector implements FlowCollector2 {
    public final int kind;
    public final boolean enabled;
    public final List items;
    public final ScreenState listState;
    public final Function0 onLoadMore;

    public LoadMoreCollector(boolean enabled, List items, ScreenState listState, Function0 onLoadMore, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.items = items;
        this.listState = listState;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 onLoadMore = this.onLoadMore;
        ScreenState listState = this.listState;
        // Only isEmpty() is read from the list here. Its size plays no part in the threshold,
        // which comes from layoutInfo().
        Collection items = this.items;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0: {
                int i = ((Number) value).intValue();
                // Example: with 20 total items the threshold is 14, so index 14 triggers and 13
                // does not. With 0 total items every index ≥ -6 would pass, leaving only the items
                // and enabled checks.
                if (enabled && !items.isEmpty() && i >= listState.layoutInfo().totalItemCount - 6) {
                    onLoadMore.invoke();
                }
                return unit;
            }
            case 1: {
                int i = ((Number) value).intValue();
                if (enabled && !items.isEmpty() && i >= listState.layoutInfo().totalItemCount - 6) {
                    onLoadMore.invoke();
                }
                return unit;
            }
            case 2: {
                int i = ((Number) value).intValue();
                // The smaller margin fires later: with 20 total items the index must reach 15.
                if (enabled && !items.isEmpty() && i >= listState.layoutInfo().totalItemCount - 5) {
                    onLoadMore.invoke();
                }
                return unit;
            }
            case 3: {
                int i = ((Number) value).intValue();
                if (enabled && !items.isEmpty() && i >= listState.layoutInfo().totalItemCount - 6) {
                    onLoadMore.invoke();
                }
                return unit;
            }
            case 4: {
                int i = ((Number) value).intValue();
                if (enabled && !items.isEmpty() && i >= listState.layoutInfo().totalItemCount - 6) {
                    onLoadMore.invoke();
                }
                return unit;
            }
            // Covers kind 5 and every other value outside 0–4, with the margin of 6.
            default: {
                int i = ((Number) value).intValue();
                if (enabled && !items.isEmpty() && i >= listState.layoutInfo().totalItemCount - 6) {
                    onLoadMore.invoke();
                }
                return unit;
            }
        }
    }
}

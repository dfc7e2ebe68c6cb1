/*
 * Fixed snapshot of a lazy layout: the first and last visible indices, an items map and a state
 * function are set at construction and returned unchanged by the getters.
 */
package unnamed;

import java.util.Map;

public final class LazyLayoutInfo implements MapSupplier {
    public final int firstVisibleIndex;
    public final int lastVisibleIndex;
    public final Map itemsMap;
    public final Function1 state;

    public LazyLayoutInfo(final int firstVisibleIndex, final int lastVisibleIndex, final Map itemsMap, final Function1 state) {
        super();
        this.firstVisibleIndex = firstVisibleIndex;
        this.lastVisibleIndex = lastVisibleIndex;
        this.itemsMap = itemsMap;
        this.state = state;
    }

    @Override
    public final void clearItems() {
    }

    @Override
    public final Map getItemsMap() {
        return this.itemsMap;
    }

    @Override
    public final int getLastVisibleIndex() {
        return this.lastVisibleIndex;
    }

    @Override
    public final int getFirstVisibleIndex() {
        return this.firstVisibleIndex;
    }

    @Override
    public final Function1 getState() {
        return this.state;
    }
}

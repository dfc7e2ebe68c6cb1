/*
 * Fills a lazy list scope with entries in this order: an optional tabs row, an empty placeholder,
 * one entry per list item, a retry footer after a failed load-more, and an end footer. Every input
 * is captured at construction and read in invoke. The order of the calls below is the order in
 * which the entries appear in the list.
 */
package unnamed;

import java.util.List;

public final class LazyLoadContent implements Function1 {
    public final boolean hasTabs;
    public final List items;
    public final boolean showEmptyPlaceholder;
    public final boolean hideLoadMoreEnd;
    public final boolean showLoadMoreFailed;
    public final boolean loadMoreEnded;
    public final List tabLabels;
    public final int tabIndex;
    public final Function1 tabContent;
    public final boolean hasLoadMoreFooter;
    public final Function1 itemContent;
    public final Function1 loadMoreContent;
    public final Function0 retryAction;

    public LazyLoadContent(boolean hasTabs, List items, boolean showEmptyPlaceholder, boolean hideLoadMoreEnd,
                           boolean showLoadMoreFailed, boolean loadMoreEnded, List tabLabels,
                           int tabIndex, Function1 tabContent, boolean hasLoadMoreFooter,
                           Function1 itemContent, Function1 loadMoreContent, Function0 retryAction) {
        this.hasTabs = hasTabs;
        this.items = items;
        this.showEmptyPlaceholder = showEmptyPlaceholder;
        this.hideLoadMoreEnd = hideLoadMoreEnd;
        this.showLoadMoreFailed = showLoadMoreFailed;
        this.loadMoreEnded = loadMoreEnded;
        this.tabLabels = tabLabels;
        this.tabIndex = tabIndex;
        this.tabContent = tabContent;
        this.hasLoadMoreFooter = hasLoadMoreFooter;
        this.itemContent = itemContent;
        this.loadMoreContent = loadMoreContent;
        this.retryAction = retryAction;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyContentScope scope = (LazyContentScope) obj;

        if (hasTabs) {
            LazyContentScope.itemWithKey(scope, "type_tabs", new ContentLambda(new TypeTabsContent(tabIndex, 0, tabContent, tabLabels), -901859953, true), 2);
        }
        // The placeholder needs three conditions at once: no items, the placeholder allowed, and
        // hideLoadMoreEnd false. With any item present it is skipped.
        if (items.isEmpty() && showEmptyPlaceholder && !hideLoadMoreEnd) {
            LazyContentScope.itemWithDefaults(scope, 7, new SimpleLambda(9), new ContentLambda(new EmptyPlaceholderContent(hasLoadMoreFooter), 568630863, true));
        }
        // Item keys and per-index lookups both read the same items list, which keeps each key
        // aligned with its row. ListItemsContent also receives the load-more content and the
        // footer flag.
        scope.items(items.size(), new KeyedListLambda(new ItemKeyFactory(18), 20, items),
                new ListGetter(items, 16),
                new ContentLambda(new ListItemsContent(items, itemContent, loadMoreContent, hasLoadMoreFooter), 2039820996, true));

        if (showLoadMoreFailed) {
            // The key is fixed, so at most one failure footer exists. The retry action is passed
            // to its content.
            LazyContentScope.itemWithKey(scope, "load_more_failed", new ContentLambda(new UiContentLambda(4, retryAction), 466027031, true), 2);
        }

        // Added only when loadMoreEnded is false and at least one item exists. With an empty list,
        // no end footer appears.
        if (!loadMoreEnded && !items.isEmpty()) {
            LazyContentScope.itemWithKey(scope, "load_more_end", ComposeDefaults.loadMoreEndContent, 2);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Fills the picture wall's staggered grid with one cell per loaded picture, keyed by FeedItemKey
 * and drawn by FeedItemContent, and then one full-width footer chosen from the state. The state
 * and fragment are stored untyped and cast back when the grid's content block runs.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The picture wall grid's content: a cell per picture loaded so far, then at most one footer, split
 * out of the DispatchingLambda2 lambda group, where it was case 10.
 */
public final class FeedGridContent implements Function1 {
    public final Object first;
    public final Object second;

    public FeedGridContent(PicPageUiState state, FeedTabFragment fragment) {
        this.first = state;
        this.second = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PicPageUiState uiState = (PicPageUiState) first;
        FeedTabFragment feedTabFragment = (FeedTabFragment) second;
        LazyStaggeredGridScope listBuilder = (LazyStaggeredGridScope) obj;
        // The cell count comes from the state this object was built with, so a new state needs a
        // new instance, which WallGrid makes on every recomposition.
        int size = uiState.pics.size();
        FeedItemKey keyLambda = new FeedItemKey(uiState);
        FeedItemContent itemContent = new FeedItemContent(uiState, feedTabFragment);
        // Content type and span are left unset, so cells have no type and each takes one column.
        listBuilder.items(size, keyLambda, index -> null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1412355722, true, itemContent));
        // A load-more failure takes precedence over the loading footer. The loading
        // footer also requires that the end has not been reached. At most one footer
        // item is added.
        if (uiState.loadMoreFailed) {
            FeedRetryItem failedContent = new FeedRetryItem(feedTabFragment);
            // Footer keys are fixed strings, which cannot clash with cell keys of the form
            // index_objectId.
            listBuilder.item("load_more_failed", null, StaggeredGridItemSpan.Companion.getFullLine(), (Function3) ComposableLambdaKt.composableLambdaInstance(-40892862, true, failedContent));
        } else if (uiState.isLoading && uiState.hasMore) {
            listBuilder.item("load_more_loading", null, StaggeredGridItemSpan.Companion.getFullLine(), FeedTabFragment.LOADING_ITEM);
        }
        return unit;
    }
}

/*
 * Each call looks up the cache with the pager's current page as its key, so it reflects the page
 * shown at that moment; a page without an entry gives null.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** The state the shown page of the drama pager keeps in the page cache (kind 1), or null. */
public final class PageLambda implements Function0 {
    public final Map cache;
    public final PagerState pagerState;
    public final int kind;

    public PageLambda(Map cache, PagerState pagerState, int kind) {
        this.cache = cache;
        this.pagerState = pagerState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return cache.get(pagerState.getCurrentPage());
    }
}

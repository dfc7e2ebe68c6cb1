/*
 * Compose content lambda object holding the activity and a precomputed item width. Each run skips
 * when allowed, or calls SearchScreen with both.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of SearchActivity: draws SearchScreen with the chip width worked out in onCreate. */
public final class SearchContent implements Function2<Composer, Integer, Unit> {
    public final float itemWidth;
    public final SearchActivity activity;
    public final int id;

    public SearchContent(float itemWidth, SearchActivity activity, int id) {
        this.itemWidth = itemWidth;
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // changed & 3 equal to 2 means nothing changed; together with getSkipping, the last output
        // is reused.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The width is fixed when this object is built, so a new width needs a new
            // SearchContent.
            SearchScreenKt.SearchScreen(activity, itemWidth, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Called once per pager page with that page's index, it looks up the tab at that index and
 * composes DramaTabPage for it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The drama pager's page slot (kind 1): page i shows the list of tab i. */
public final class SlotLambda implements Function3<Integer, Composer, Integer, Unit> {
    public final int kind;
    public final List tabs;
    public final Map cache;

    public SlotLambda(int kind, List tabs, Map cache) {
        this.kind = kind;
        this.tabs = tabs;
        this.cache = cache;
    }

    @Override
    public final Unit invoke(Integer page, Composer composer, Integer changed) {
        // page must be a valid index into tabs, and the entry must be a TabItem, or get or the
        // cast throws.
        DramaDetailScreenKt.DramaTabPage((TabItem) tabs.get(page), composer, 0);
        return Unit.INSTANCE;
    }
}

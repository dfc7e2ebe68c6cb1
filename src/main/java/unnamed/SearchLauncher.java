/*
 * Static helper that builds the search-results Intent with the keyword extra. It starts that
 * Intent through ActivityStarter, with options built from the given view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.ui.search.SearchResActivity;

/** Opens the search results for a keyword (SearchResActivity closes without a "keyword"). */
public final class SearchLauncher {
    private SearchLauncher() {
    }

    /** mask: Kotlin default-argument bits; defaulted arguments stay null. */
    public static void openSearchResult(Context context, String keyword, String type, View view, int mask) {
        Intent intent = new Intent(context, SearchResActivity.class);
        intent.putExtra("keyword", keyword);
        // view may be null when defaulted; it is handed to buildOptions unchanged.
        ActivityStarter.start(context, intent, ActivityStarter.buildOptions(view));
    }
}

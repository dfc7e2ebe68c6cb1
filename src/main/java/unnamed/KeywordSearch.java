/*
 * Puts the keyword into the "keyword" extra of a SearchActivity intent and starts it through
 * ActivityStarter with options built from null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.search.SearchActivity;

/** Opens the search screen with the keyword filled in. */
public final class KeywordSearch {
    private KeywordSearch() {
    }

    public static void search(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        ActivityStarter.start(context, intent, ActivityStarter.buildOptions(null));
    }
}

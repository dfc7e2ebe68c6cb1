package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnovan.huangmei.ui.search.SearchActivity;

/** Posted by SearchActivity after its first layout; id 10 opens the keyboard for the search field. */
public final class SearchRunnable implements Runnable {
    public final int id;
    public final SearchActivity activity;

    public SearchRunnable(SearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void run() {
        if (id == 10) {
            View focused = activity.getCurrentFocus();
            if (focused != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }
}

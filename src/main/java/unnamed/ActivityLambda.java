/*
 * Runs one of several drama-page callbacks, chosen by kind. One class can therefore serve as each
 * no-argument function the page hands out, all sharing the same activity.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.ui.drama.DramaDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The drama page's no-argument callbacks; kind picks one: 2 the back button (closes the page),
 * 3 makes the page's DramaDetailViewModel, 4 closes the drama info dialog.
 */
public final class ActivityLambda implements Function0 {
    public final DramaDetailActivity activity;
    public final int kind;

    public ActivityLambda(DramaDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                // ViewModelProvider with the activity as owner builds DramaDetailViewModel through
                // FACTORY only on the first call for that activity's store, and returns the same
                // instance afterward.
                return new ViewModelProvider(activity, DramaDetailViewModel.FACTORY).get(DramaDetailViewModel.class);
            case 4:
                activity.showTopBar.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every kind other than 3 and 4, including 2 and any unknown kind, finishes the
            // activity.
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}

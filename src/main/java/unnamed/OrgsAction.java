/*
 * Runs one troupe-list action per instance; the action is chosen by the mode fixed at
 * construction.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.ui.organization.OrgsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The troupe list's actions, chosen by mode: 0 and 1 resolve the page's view models from the
 * activity's store (both the list's view model; the list is read through listViewModel), 2 goes
 * back and 3 loads the list again.
 */
public final class OrgsAction implements Function0<Object> {
    public final OrgsActivity activity;
    public final int mode;

    public OrgsAction(OrgsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
            case 1:
                // Going through the activity's ViewModelProvider with Factory returns the one
                // OrgsViewModel stored for that activity and creates it on first use.
                return new ViewModelProvider(activity, OrgsViewModel.Factory).get(OrgsViewModel.class);
            case 2:
                activity.finish();
                return Unit.INSTANCE;
            // Any mode above 2 reloads: the view model held by listViewModel is cast and asked to
            // load again.
            default:
                ((OrgsViewModel) activity.listViewModel.getValue()).load();
                return Unit.INSTANCE;
        }
    }
}

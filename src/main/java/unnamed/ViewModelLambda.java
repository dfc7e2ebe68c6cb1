/*
 * Gives the drama list screen its LoadingViewModel when it is invoked.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.ui.drama.DramasActivity;

import kotlin.jvm.functions.Function0;

/** Makes the view model of the drama list (kind 0): the activity's LoadingViewModel. */
public final class ViewModelLambda implements Function0 {
    public final DramasActivity activity;
    public final int kind;

    public ViewModelLambda(DramasActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call returns the instance held in the activity's ViewModelStore, which survives
        // configuration changes. SAVER builds it only when none is stored yet.
        return new ViewModelProvider(activity, LoadingViewModel.SAVER).get(LoadingViewModel.class);
    }
}

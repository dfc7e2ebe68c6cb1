/*
 * Each instance returns one part of OperaActivity, chosen by the kind given at construction.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.ui.opera.OperaActivity;

import kotlin.jvm.functions.Function0;

/** Lazy parts of OperaActivity, chosen by kind: 0 its view model, 3 the cover view, 10 the content frame. */
public final class OperaLazyInit implements Function0 {
    public final OperaActivity activity;
    public final int kind;

    public OperaLazyInit(OperaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The provider keys the model to the activity. Every kind-0 call therefore returns
                // the same instance for the activity's lifetime, and it is kept across
                // configuration changes.
                return new ViewModelProvider(activity, OperaDownloadViewModel.viewModelFactory).get(OperaDownloadViewModel.class);
            case 3:
                return OperaActivity.createCoverView(activity);
            // Every kind other than 0 and 3 lands here and returns the content frame.
            default:
                return (FrameLayout) activity.findViewById(android.R.id.content);
        }
    }
}

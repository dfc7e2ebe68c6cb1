/*
 * Function0 used as a lazy initializer for HomeActivity; the kind fixed at construction decides
 * which object it builds.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.ui.HomeActivity;

import kotlin.jvm.functions.Function0;

/** Producers of HomeActivity's lazy values: kind 6 its ContextViewModel, kind 7 its PlayerController. */
public final class HomeLazyProvider implements Function0<Object> {
    public final HomeActivity activity;
    public final int kind;

    public HomeLazyProvider(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                // Scoped to the activity, so repeated calls return the same view model across
                // configuration changes.
                return new ViewModelProvider(activity, ContextViewModel.VIEW_MODEL_INITIALIZER).get(ContextViewModel.class);
            case 7:
                // Each call builds a new controller.
                return new PlayerController(activity);
            default:
                // Any kind other than 6 or 7 throws.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}

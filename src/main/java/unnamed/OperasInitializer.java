/*
 * Builds the opera list's SongListViewModel through that model's FACTORY, scoped to the activity.
 * Repeated calls within one activity return the same model, and that model outlives configuration
 * changes.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.ui.opera.OperasActivity;

import kotlin.jvm.functions.Function0;

/** Makes the view model of the opera list (kind 4): the activity's SongListViewModel. */
public final class OperasInitializer implements Function0 {
    public final OperasActivity activity;
    public final int kind;

    public OperasInitializer(OperasActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ViewModelProvider(activity, SongListViewModel.FACTORY).get(SongListViewModel.class);
    }
}

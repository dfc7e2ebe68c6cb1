/*
 * One Runnable class covers both delayed jobs of the opera page. The activity, opera and kind are
 * fixed at construction and read only when run is called.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.opera.OperaActivity;

/**
 * The delayed work of a shown opera, behind first playback: kind 0 (after 2 s) loads its related
 * operas as the playlist, kind 1 (after 3 s) counts one more read, here and on the server.
 */
public final class OperaCheckRunnable implements Runnable {
    public final OperaActivity activity;
    public final Opera opera;
    public final int kind;

    public OperaCheckRunnable(OperaActivity activity, Opera opera, int kind) {
        this.activity = activity;
        this.opera = opera;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 launches the related-opera load in the view model's scope, so the load is
        // cancelled once that model is cleared. Every other kind takes the read-count path below.
        if (kind == 0) {
            OperaDownloadViewModel model = activity.getViewModel();
            ContextRunner.launch(ViewModelKt.getViewModelScope(model), null, null,
                    (scope, cont) -> OperaRelatedLoader.loadRelated(model, opera, cont), 3);
            return;
        }
        AdPreloader.incrementField(opera, "readCount", 1);
    }
}

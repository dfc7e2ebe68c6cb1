package unnamed;

import androidx.lifecycle.ViewModelKt;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.opera.OperaActivity;

/**
 * The delayed checks of a shown opera: kind 0 (after 2 s) counts one more read on the server,
 * kind 1 (after 3 s) loads its related operas as the playlist when there is none yet.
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
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            if (opera.getObjectId() == null) {
                return;
            }
            Opera counter = new Opera();
            counter.setObjectId(opera.getObjectId());
            counter.increment("readCount");
            counter.update(new UpdateListener() {
                @Override
                public void done(BmobException e) {
                }
            });
            return;
        }
        OperaDownloadViewModel model = activity.getViewModel();
        if (((PlaylistState) model.playerStateFlow.getValue()).playlist.isEmpty()) {
            ContextRunner.launch(ViewModelKt.getViewModelScope(model), null, null,
                    (scope, cont) -> OperaRelatedLoader.loadRelated(model, opera, cont), 3);
        }
    }
}

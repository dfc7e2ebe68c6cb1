/*
 * Receives whether a download saved its file and updates OperaDownloadViewModel. The download
 * state becomes cached or idle, and a toast reports the outcome. On success, the opera in the
 * player state is added to the cached list through addCachedOpera.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.framework.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of a download, chosen by kind; kind 1 updates the opera screen's download state, and a
 * saved opera is listed among the cached ones.
 */
public final class BooleanCallback implements Function1<Boolean, Unit> {
    public final Object target;
    public final int kind;

    public BooleanCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean saved) {
        // invoke casts the target to OperaDownloadViewModel whatever the kind.
        OperaDownloadViewModel model = (OperaDownloadViewModel) target;
        if (saved) {
            model.setDownloadState(DownloadStatusCached.INSTANCE);
            // The opera is read from the player state when the callback runs; if there is none,
            // nothing is added to the cache.
            Opera opera = ((PlaylistState) model.playerStateFlow.getValue()).opera;
            if (opera != null) {
                // In the application's scope: the page may be closed before the download ends.
                ContextRunner.launch(BaseApplication.applicationScope, null, null,
                        (scope, cont) -> CachedOperasSaveSuspend.addCachedOpera(opera, cont), 3);
            }
            // The main executor posts the toast to the main thread, so the callback itself may run
            // on any thread.
            Toasts.showToast(model.getApplication(), "\u4e0b\u8f7d\u5b8c\u6210", ContextCompat.getMainExecutor(model.getApplication()));
        } else {
            model.setDownloadState(DownloadStatusIdle.INSTANCE);
            Toasts.showToast(model.getApplication(), "\u4e0b\u8f7d\u5931\u8d25", ContextCompat.getMainExecutor(model.getApplication()));
        }
        return Unit.INSTANCE;
    }
}

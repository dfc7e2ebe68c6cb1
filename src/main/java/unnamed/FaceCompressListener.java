/*
 * Receives the outcome of a Luban compression for either face screen and routes it by type: 28
 * treats the delegate as a FaceAnyActivity, and every other type treats it as a FaceOffActivity.
 * On success, the compressed file's path becomes the activity's imageUri and the merge is
 * submitted. On error, the screen's busy flag is cleared and a toast asks for another picture.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * The face screens' image compression listener: the compress role of QueryContext (its
 * onFileReady/onError, type 29 for FaceOffActivity), moved here as its own class against Luban's
 * listener, and type 28 for FaceAnyActivity.
 */
public final class FaceCompressListener implements OnCompressListener {
    /**
     * Chooses the branch in both callbacks. The delegate must be of the matching activity class,
     * or the cast throws.
     */
    public final int type;
    public final Object delegate;

    public FaceCompressListener(Object delegate, int type) {
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int index, File file) {
        int currentType = this.type;
        // Dereferencing file makes a null file throw before any state is touched.
        file.getClass();
        switch (currentType) {
            case 28: {
                FaceAnyActivity activity = (FaceAnyActivity) this.delegate;
                // A result that arrives after the screen is destroyed is dropped, so no merge is
                // submitted for a closed screen.
                if (!FaceAnyActivity.contextOf(activity).isDestroyed()) {
                    activity.imageUri = Uri.parse(file.getAbsolutePath());
                    activity.submitMerge();
                }
                return;
            }
            default: {
                FaceOffActivity activity = (FaceOffActivity) this.delegate;
                if (!FaceOffActivity.contextOf(activity).isDestroyed()) {
                    activity.imageUri = Uri.parse(file.getAbsolutePath());
                    activity.submitMerge();
                }
                return;
            }
        }
    }

    @Override
    public void onError(int index, Throwable error) {
        int currentType = this.type;
        error.getClass();
        switch (currentType) {
            case 28: {
                FaceAnyActivity activity = (FaceAnyActivity) this.delegate;
                // The loading flag is cleared before the destroyed check, so it is reset even when
                // no toast can be shown.
                activity.loadingState.setValue(false);
                if (!FaceAnyActivity.contextOf(activity).isDestroyed()) {
                    BaseActivity host = FaceAnyActivity.contextOf(activity);
                    if (host != null) {
                        Toasts.showToast(host, "图片压缩失败，请选择其他的图片", ContextCompat.getMainExecutor(host));
                    }
                }
                return;
            }
            default: {
                FaceOffActivity activity = (FaceOffActivity) this.delegate;
                // This screen tracks compression under uploadingState, which FaceOffScreen also
                // reads to show its spinner.
                activity.uploadingState.setValue(false);
                if (!FaceOffActivity.contextOf(activity).isDestroyed()) {
                    BaseActivity host = FaceOffActivity.contextOf(activity);
                    if (host != null) {
                        Toasts.showToast(host, "图片压缩失败，请选择其他的图片", ContextCompat.getMainExecutor(host));
                    }
                }
                return;
            }
        }
    }
}

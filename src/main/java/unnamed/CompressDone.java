/*
 * Receives Luban's compression result for the publish screen and continues the upload in either
 * case. On success, imageUri is replaced by the compressed file's URI before uploadImage runs. On
 * error, imageUri is left as it was.
 */
package unnamed;

import android.net.Uri;

import com.telnovan.huangmei.ui.image.ImagePublishActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * The publish screen's compression listener (type 5): the compressed file is uploaded; when
 * compression fails the original picture is uploaded instead.
 */
public final class CompressDone implements OnCompressListener {
    public final ImagePublishActivity activity;
    public final int type;

    public CompressDone(ImagePublishActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int index, File file) {
        activity.imageUri = Uri.fromFile(file);
        activity.uploadImage();
    }

    @Override
    public void onError(int index, Throwable e) {
        activity.uploadImage();
    }
}

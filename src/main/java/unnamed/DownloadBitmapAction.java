/*
 * Saves the shared bitmap to the media store, but only when the display screen is not yet marked
 * saved, the device runs Android 10 or newer, and a bitmap is present. Success marks the screen as
 * saved; failure shows a short toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import com.telnovan.huangmei.ui.image.DisplayBitmapActivity;

public final class DownloadBitmapAction implements kotlin.jvm.functions.Function0 {
    public final Object receiver;

    public DownloadBitmapAction(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        DisplayBitmapActivity display = (DisplayBitmapActivity) this.receiver;
        if (!(Boolean) display.saved.getValue() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Bitmap bitmap = BitmapHolder.bitmap;
            if (bitmap != null) {
                // The file name is "face_" plus the current epoch milliseconds plus ".jpg", so
                // saves made in different milliseconds get distinct names.
                if (PicFiles.saveToMediaStore(display.ctx, bitmap, "face_" + System.currentTimeMillis() + ".jpg")) {
                    display.saved.setValue(Boolean.TRUE);
                } else {
                    Toast.makeText(display.ctx, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

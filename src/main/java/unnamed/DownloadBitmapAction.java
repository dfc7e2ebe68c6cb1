package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import com.telnovan.huangmei.ui.image.DisplayBitmapActivity;

public final class DownloadBitmapAction extends FunctionReference implements Function0 {
    public DownloadBitmapAction(Object obj) {
        super(0, obj, DisplayBitmapActivity.class, "downloadThis", "downloadThis()V", 0);
    }

    @Override
    public final Object invoke() {
        DisplayBitmapActivity display = (DisplayBitmapActivity) this.receiver;
        // Saving only happens once per screen and only on Android 10 (API 29) or newer; otherwise
        // the call does nothing and still returns Unit.
        if (!(Boolean) display.saved.getValue() && Build.VERSION.SDK_INT >= 29) {
            Bitmap bitmap = SizeFactory.bitmap;
            if (bitmap != null) {
                // On failure the saved flag stays false, so the user can try again.
                if (ImageSaver.saveToGallery(display.ctx, bitmap, "")) {
                    display.saved.setValue(Boolean.TRUE);
                } else {
                    SurfaceLayout.toast(null, "保存失败");
                }
            }
        }
        return Unit.a;
    }
}

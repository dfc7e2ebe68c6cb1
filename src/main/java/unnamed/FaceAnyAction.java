package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;

/**
 * Runs one screen action picked by kind.
 */
public final class FaceAnyAction implements Callback0 {
    public final int kind;
    public final FaceAnyActivity activity;

    public FaceAnyAction(FaceAnyActivity faceAnyActivity, int i) {
        this.kind = i;
        this.activity = faceAnyActivity;
    }

    @Override
    public final Object invoke() {
        FaceEditViewModel viewModel = null;
        UnitValue unit = UnitValue.INSTANCE;
        FaceAnyActivity faceAnyActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = FaceAnyActivity.STABILITY;
                faceAnyActivity.imagePicker.launch();
                return unit;
            case 1:
                int i2 = FaceAnyActivity.STABILITY;
                CacheLogger factory = FaceEditViewModel.factory;
                ModelStore viewModelStoreOwner = faceAnyActivity.getModelStore();
                ExtrasBundle creationExtras = UiUtils.defaultExtras(faceAnyActivity);
                // The key uses the default-key prefix plus the canonical name, so the same
                // instance comes back on later calls.
                ModelProvider provider = Helpers.newModelProvider(creationExtras, viewModelStoreOwner, factory, creationExtras);
                ClassInfo modelClass = ClassRef.of(FaceEditViewModel.class);
                String canonicalName = modelClass.getQualifiedName();
                if (canonicalName != null) {
                    viewModel = (FaceEditViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                } else {
                    // Anonymous or local classes have no qualified name. If illegalArgument
                    // returns, the method yields null.
                    Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            case 2:
                int i3 = FaceAnyActivity.STABILITY;
                faceAnyActivity.finishThis(null);
                return unit;
            case 3:
                int i4 = FaceAnyActivity.STABILITY;
                MutableValue busyState = faceAnyActivity.busyState;
                // Saving runs only when not busy and only on API 29 or later; with a null bitmap
                // nothing happens.
                if (!((Boolean) busyState.getValue()).booleanValue() && Build.VERSION.SDK_INT >= 29) {
                    Bitmap bitmap = faceAnyActivity.mergedBitmap;
                    if (bitmap != null) {
                        ImageSaverCompanion saver = ImageSaver.INSTANCE;
                        if (ImageSaver.saveToGallery(faceAnyActivity.ctx, bitmap, "")) {
                            // Success sets busy, which blocks repeat saves; failure shows a toast
                            // and leaves busy false.
                            busyState.setValue(Boolean.TRUE);
                        } else {
                            Toasts.show(null, "保存失败");
                        }
                    }
                }
                return unit;
            case 4:
                FaceAnyActivity.shareToFriends(faceAnyActivity);
                return unit;
            default:
                FaceAnyActivity.shareToMoments(faceAnyActivity);
                return unit;
        }
    }
}

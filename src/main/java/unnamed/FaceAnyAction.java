/*
 * Bundles the face-editing screen's actions into one no-argument function selected by kind:
 * picking an image, obtaining the edit ViewModel, finishing, saving the merged bitmap, and two
 * sharing paths. Each call reads the activity's current state, so one instance can be invoked
 * repeatedly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class FaceAnyAction implements Function0<Object> {
    public final int kind;
    public final FaceAnyActivity activity;

    public FaceAnyAction(FaceAnyActivity faceAnyActivity, int kind) {
        this.kind = kind;
        this.activity = faceAnyActivity;
    }

    @Override
    public final Object invoke() {
        FaceEditViewModel viewModel = null;
        Unit unit = Unit.INSTANCE;
        FaceAnyActivity faceAnyActivity = this.activity;
        // Kinds 0 through 4 have their own cases; any other value, including negatives, runs the
        // default sharing branch.
        switch (this.kind) {
            case 0:
                int i = FaceAnyActivity.defaultIndex;
                faceAnyActivity.imagePicker.pick();
                return unit;
            case 1:
                ViewModelProvider.Factory factory = FaceEditViewModel.factory;
                ViewModelStore viewModelStoreOwner = faceAnyActivity.getViewModelStore();
                CreationExtras creationExtras = faceAnyActivity.getDefaultViewModelCreationExtras();
                // Reads from the activity's own ViewModelStore, keyed by the class's qualified
                // name, so repeated calls return the same ViewModel instance for as long as that
                // store lives.
                ViewModelProvider provider = ViewModelProvider.create(viewModelStoreOwner, factory, creationExtras);
                KClass<FaceEditViewModel> modelClass = JvmClassMappingKt.getKotlinClass(FaceEditViewModel.class);
                String canonicalName = modelClass.getQualifiedName();
                if (canonicalName != null) {
                    viewModel = (FaceEditViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
                } else {
                    // Anonymous or local classes have no qualified name.
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Unlike the other branches, this one returns the ViewModel instead of Unit.
                return viewModel;
            case 2:
                faceAnyActivity.finishThis(null);
                return unit;
            case 3:
                MutableState busyState = faceAnyActivity.busyState;
                // Saving runs only when busyState is false and the device runs Android 10 or
                // newer. A successful save sets busyState to true, so later calls skip saving
                // while it stays true.
                if (!((Boolean) busyState.getValue()).booleanValue() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Bitmap bitmap = faceAnyActivity.mergedBitmap;
                    if (bitmap != null) {
                        // The file name is face_ followed by the current milliseconds and .jpg. A
                        // false result shows a short toast and leaves busyState unchanged.
                        if (PicFiles.saveToMediaStore(faceAnyActivity.ctx, bitmap, "face_" + System.currentTimeMillis() + ".jpg")) {
                            busyState.setValue(Boolean.TRUE);
                        } else {
                            Toast.makeText(faceAnyActivity.ctx, "保存失败", Toast.LENGTH_SHORT).show();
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

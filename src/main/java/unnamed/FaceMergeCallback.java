/*
 * Handles the face merge reply. A non-empty Base64 result is decoded into a bitmap kept in the
 * static FaceOffViewModel.resultBitmap, shared by every instance. Any other reply, or a transport
 * failure, ends in a long toast on the UI thread. mergeLoading is set to false on success, on any
 * failure, and on a bad reply while the activity lives.
 */
package unnamed;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.Toast;

import com.telnovan.huangmei.data.model.FacePpEntity;

import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The face merge request's callback: the merge role of QqSdkClient (its onResult/onError), moved
 * here as its own class, against FaceOffViewModel (the controller) and Retrofit's Callback.
 */
public final class FaceMergeCallback implements Callback<FacePpEntity> {
    public final FaceOffViewModel delegate;

    public FaceMergeCallback(FaceOffViewModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResponse(Call<FacePpEntity> call, Response<FacePpEntity> response) {
        FaceOffViewModel controller = this.delegate;
        Activity activity = controller.activity;
        MutableStateFlow<Boolean> loading = controller.mergeLoading;
        Object body = response.body();
        if (body != null) {
            FacePpEntity entity = (FacePpEntity) body;
            // A body whose result is empty is handled like a missing body and falls through to the
            // error path below.
            if (entity.getResult().length() != 0) {
                byte[] bytes = Base64.decode(entity.getResult(), Base64.DEFAULT);
                // BitmapFactory returns null for bytes it can't decode, so resultBitmap can be
                // null here even though loading ends as on success.
                FaceOffViewModel.resultBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                loading.setValue(Boolean.FALSE);
                body.toString();
                return;
            }
        }
        ResponseBody errorBody = response.errorBody();
        String.valueOf(errorBody);
        if (activity.isDestroyed()) {
            return;
        }
        activity.runOnUiThread(() -> Toast.makeText(activity, "变装失败，请更换其他图片或稍后重试", Toast.LENGTH_LONG).show());
        FaceOffViewModel.resultBitmap = null;
        loading.setValue(Boolean.FALSE);
    }

    @Override
    public void onFailure(Call<FacePpEntity> call, Throwable th) {
        FaceOffViewModel controller = this.delegate;
        // The flag is cleared before the destroyed check, so a failure that arrives after the
        // screen closes still ends the loading state.
        controller.mergeLoading.setValue(Boolean.FALSE);
        Activity activity = controller.activity;
        if (activity.isDestroyed()) {
            return;
        }
        // A throwable with no message yields text ending in the word null.
        String message = "变装失败，请更换其他图片或稍后重试:" + th.getMessage();
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
    }
}

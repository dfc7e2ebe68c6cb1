/*
 * Receives the QQ authorization callbacks for LoginActivity. A JSONObject response is handed to
 * the activity's view model for the Bmob login. Any other response, an error or a cancel dismisses
 * the progress dialog and shows a toast on the main thread.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.telnovan.huangmei.ui.user.LoginActivity;

import org.json.JSONObject;

/** QQ authorization result of the login screen: a completed one logs in on Bmob. */
public final class QqUiListener implements IUiListener {
    public final LoginActivity activity;
    public final int kind;

    public QqUiListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Object response) {
        if (response instanceof JSONObject) {
            ((LoginRepository) activity.viewModel$delegate.getValue()).loginQQ((JSONObject) response);
        } else {
            // Routed through onError with code -4, so an unexpected response ends like any other
            // failure.
            onError(new UiError(-4, "授权失败", String.valueOf(response)));
        }
    }

    @Override
    public void onError(UiError error) {
        activity.dismissProgressDialog();
        // The main executor runs the toast on the main thread, whichever thread delivered the
        // callback.
        ContextCompat.getMainExecutor(activity).execute(new ToastTask(activity, "授权失败", 0));
    }

    @Override
    public void onCancel() {
        activity.dismissProgressDialog();
        ContextCompat.getMainExecutor(activity).execute(new ToastTask(activity, "取消登录", 0));
    }
}

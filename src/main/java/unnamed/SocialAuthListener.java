package unnamed;

import android.content.Context;

import com.telnovan.huangmei.data.model.QQLoginResponse;
import com.telnovan.huangmei.ui.opera.OperaActivity;
import com.telnovan.huangmei.ui.user.LoginActivity;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Receives auth and share results for two kinds of host. Kind 0 serves LoginActivity's QQ login:
 * errors and cancels show a toast and dismiss the progress dialog. Completion parses the response
 * into a QQLoginResponse, stores its openid and access token in the SDK client's token and
 * launches a QqLoginTask in the view model's scope. Any other kind serves OperaActivity sharing:
 * errors show a share-failed toast, and completion and cancel do nothing.
 */
public final class SocialAuthListener implements LifecycleObserver {
    /**
     * The kind decides the cast applied to host, so kind 0 needs a LoginActivity and any other
     * kind an OperaActivity, or a ClassCastException follows.
     */
    public final int kind;
    public final BaseActivity host;

    public SocialAuthListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private final void onAuthStart() {
    }

    private final void handleResponse(JSONObject response) {
    }

    @Override
    public final void onError(AuthError error) {
        int kind = this.kind;
        BaseActivity host = this.host;
        switch (kind) {
            case 0: {
                BaseActivity activity = (LoginActivity) host;
                BaseActivity ctx = activity.ctx;
                // The toast needs a context, but the progress dialog is dismissed even when ctx is
                // null.
                if (ctx != null) {
                    ToastUtil.show(ctx, "授权失败", ComposableLayout.toastDuration(ctx));
                }
                activity.dismissProgressDialog();
                return;
            }
            default: {
                // Share failures only show a toast; no dialog is dismissed here.
                BaseActivity context = OperaActivity.contextOf((OperaActivity) host);
                if (context != null) {
                    ToastUtil.show(context, "分享失败，请稍后重试", ComposableLayout.toastDuration(context));
                }
                return;
            }
        }
    }

    @Override
    public final void onComplete(JSONObject response) {
        switch (this.kind) {
            case 0: {
                // The type token supplies the target type that Gson needs for fromJson.
                Type type = new QqLoginTypeToken().getType();
                Objects.toString(response);
                // String.valueOf turns the JSONObject into its JSON text, which Gson parses into
                // the response model.
                Object parsed = GsonProvider.get().fromJson(String.valueOf(response), type);
                QQLoginResponse loginResponse = (QQLoginResponse) parsed;
                LoginActivity activity = (LoginActivity) this.host;
                QqSdkClient tencent = activity.tencentApi;
                // tencentApi must be set before this callback arrives; if it is null, throwMissing
                // reports the missing tencent property.
                if (tencent == null) {
                    ComposeKt.throwMissing("tencent");
                    throw null;
                }
                String openid = loginResponse.getOpenid();
                SdkLog.info("openSDK_LOG.Tencent", "setOpenId() --start");
                QqSdkClient.logApiCall("setOpenId");
                QqAuth auth = (QqAuth) tencent.auth;
                Context appContext = AppContextHolder.context;
                Context context = appContext == null ? null : appContext;
                SdkLog.info("openSDK_LOG.QQAuth", "setOpenId() --start");
                QqToken token = (QqToken) auth.token;
                // The openid is set on the token and the token is saved with the app context
                // before the access token is set.
                token.setOpenId(openid);
                TokenStore.save(context, token);
                SdkLog.info("openSDK_LOG.QQAuth", "setOpenId() --end");
                SdkLog.info("openSDK_LOG.Tencent", "setOpenId() --end");
                QqSdkClient tencentAgain = activity.tencentApi;
                if (tencentAgain == null) {
                    ComposeKt.throwMissing("tencent");
                    throw null;
                }
                String accessToken = loginResponse.getAccess_token();
                // expires_in is passed as a decimal string, which is the form setAccessToken takes
                // here.
                String expiresIn = String.valueOf(loginResponse.getExpires_in());
                SdkLog.info("openSDK_LOG.Tencent", "setAccessToken(), expiresIn = " + expiresIn);
                QqSdkClient.logApiCall("setAccessToken");
                QqAuth authAgain = (QqAuth) tencentAgain.auth;
                SdkLog.info("openSDK_LOG.QQAuth", "setAccessToken(), validTimeInSecond = " + expiresIn);
                ((QqToken) authAgain.token).setAccessToken(accessToken, expiresIn);
                LoginViewModel viewModel = (LoginViewModel) activity.viewModel.getValue();
                // The server-side login runs as a coroutine in the view model's scope, so it
                // outlives this callback.
                Coroutines.launch(ComposerHelper.viewModelScope(viewModel), null, null, new QqLoginTask(viewModel, loginResponse, null), 3);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0: {
                BaseActivity activity = (LoginActivity) this.host;
                BaseActivity ctx = activity.ctx;
                if (ctx != null) {
                    ToastUtil.show(ctx, "取消登录", ComposableLayout.toastDuration(ctx));
                }
                activity.dismissProgressDialog();
                return;
            }
            default:
                return;
        }
    }
}

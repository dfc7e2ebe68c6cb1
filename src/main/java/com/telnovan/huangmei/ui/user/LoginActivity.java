/*
 * Hosts the login screen and its three sign-in routes: phone number plus SMS code through the
 * LoginRepository view model, WeChat authorization when WeChat is installed, and QQ authorization
 * through the Tencent SDK. onCreate builds the WeChat handle, the countdown timer and the Compose
 * content, then starts loginStateCollector in the lifecycle scope. applyState reacts to changed
 * LoginState values by showing toasts, finishing or restarting the countdown. QQ results return
 * through onActivityResult, which routes them to a registered listener or, failing that, to
 * qqListener. onResume closes the screen once any user is logged in or when the static
 * finishOnResume flag is set.
 */
package com.telnovan.huangmei.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.prinolio.yue.R;
import com.tencent.connect.auth.AuthAgent;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.Constants;
import com.tencent.connect.common.UIListenerManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.log.SLog;
import com.tencent.open.report.ReportCenter;
import com.tencent.open.utils.SystemUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.BaseActivity;
import unnamed.LoginStateCollectorKt;
import unnamed.Toasts;
import unnamed.ContextRunner;
import unnamed.EventChannel;
import unnamed.LoginContent;
import unnamed.LoginCountDownTimer;
import unnamed.LoginRepository;
import unnamed.LoginState;
import unnamed.QqUiListener;
import unnamed.ToastTask;
import unnamed.ViewModelProducer;
import unnamed.WxRefreshReceiver;

public final class LoginActivity extends BaseActivity {
    /**
     * Static one-shot flag read in onResume. It is cleared before finishing, so each time it is
     * set it closes at most one resumed instance.
     */
    public static boolean finishOnResume;

    /**
     * These are set only on demand: tencentApi in loginQQ, and weChatApi and wxRefreshReceiver
     * only when WeChat is installed, so otherwise they stay null.
     */
    public Tencent tencentApi;
    public IWXAPI weChatApi;
    public WxRefreshReceiver wxRefreshReceiver;
    /**
     * Created in onCreate and cancelled in onDestroy. applyState restarts it whenever the
     * countdown value changes.
     */
    public LoginCountDownTimer countDownTimer;

    /**
     * Last values seen from LoginState, all starting at 0. applyState acts only when an incoming
     * value differs, so a field that is still 0 on the first state, or equals the previous value,
     * triggers nothing.
     */
    public int lastStatus;
    public int lastClose;
    public int lastCountdown;

    /**
     * The view model is created on first use by ViewModelProducer and cast to LoginRepository
     * where it is needed.
     */
    public final Lazy viewModel$delegate;
    public final MutableState phone$delegate;
    public final MutableState code$delegate;
    public final MutableState phoneError$delegate;
    public final MutableState codeError$delegate;
    public final MutableState agreed$delegate;
    /**
     * Text and enabled flag for the get-code button. The text starts empty and is set from
     * R.string.get_auth_code in onCreate, and the flag starts true.
     */
    public final MutableState authCodeText$delegate;
    public final MutableState authCodeEnabled$delegate;
    public final EventChannel phoneErrorEvent;
    public final EventChannel codeErrorEvent;
    /**
     * One QQ listener instance is reused for every login attempt and also serves as the fallback
     * in onActivityResult.
     */
    public final QqUiListener qqListener;

    public LoginActivity() {
        ViewModelProducer producer = new ViewModelProducer(this, 0);
        viewModel$delegate = LazyKt.lazy(producer);
        phone$delegate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        code$delegate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        phoneError$delegate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        codeError$delegate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        agreed$delegate = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        authCodeText$delegate = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        authCodeEnabled$delegate = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        phoneErrorEvent = new EventChannel();
        codeErrorEvent = new EventChannel();
        qqListener = new QqUiListener(this, 0);
    }

    /**
     * Static helper that starts RegisterActivity from mContext. Unlike the toast paths, it expects
     * mContext to be non-null.
     */
    public static final void openRegister(LoginActivity activity) {
        Context context = activity.mContext;
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyStatusBarStyle();
        // Requests dark status-bar icons through the light-status-bar appearance.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        String formatString = this.getString(R.string.get_auth_code);
        authCodeText$delegate.setValue(formatString);
        countDownTimer = new LoginCountDownTimer(this);
        // The WeChat API and the refresh receiver are created only when WeChat is installed, and
        // the same flag is passed to LoginContent.
        boolean wxInstalled = WXShareCenterKt.isWxInstalled(ctx);
        if (wxInstalled) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            this.weChatApi = api;
            // The WeChat SDK requires the app id to be registered before sendReq in loginWeChat
            // can reach WeChat.
            api.registerApp("YOUR_WECHAT_APP_ID");
            this.wxRefreshReceiver = new WxRefreshReceiver(this, 5);
            // The receiver is exported because the refresh broadcast comes from another app. It is
            // unregistered in onDestroy.
            ContextCompat.registerReceiver(this, this.wxRefreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED);
        }

        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1323725191, true, new LoginContent(this, wxInstalled, 0)));
        // Collection runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> LoginStateCollectorKt.loginStateCollector(this, cont), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is reset before finish so that it does not also close the next LoginActivity
        // that resumes.
        if (finishOnResume) {
            finishOnResume = false;
            this.finish();
        }

        // Any logged-in user closes the screen, which also covers coming back here after a login
        // has already succeeded.
        if (User.Companion.getCurrentUser(User.class) != null) {
            this.finish();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CountDownTimer timer = this.countDownTimer;
        // Cancelling keeps pending ticks from running against the destroyed activity.
        timer.cancel();
        WxRefreshReceiver receiver = this.wxRefreshReceiver;
        if (receiver != null) {
            this.unregisterReceiver(receiver);
            // Nulling the field keeps a later pass from unregistering the receiver twice, which
            // would throw.
            this.wxRefreshReceiver = null;
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up button, simply closes the screen.
        this.finish();
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the QQ login request code with RESULT_OK is handled here. Every other result goes
        // to the superclass alone.
        if (requestCode == 11101 && resultCode == Activity.RESULT_OK) {
            StringBuilder builder = new StringBuilder("onActivityResultData() reqcode = ").append(requestCode)
                    .append(", resultcode = ").append(resultCode).append(", data = null ? ").append(data == null).append(", listener = null ? ");
            IUiListener listener = this.qqListener;
            SLog.debug("openSDK_LOG.Tencent", builder.append(listener == null).toString());
            Tencent.reportEvent("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);
            UIListenerManager manager = UIListenerManager.getInstance();
            SLog.debug("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
            // The listener is chosen in two steps. One registered with UIListenerManager under the
            // action mapped from the request code wins, and qqListener is used when none is found.
            String action = SystemUtils.actionOf(requestCode);
            IUiListener registered;
            if (action == null) {
                SLog.error("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
                registered = null;
            } else {
                registered = manager.getListener(action);
            }
            if (registered == null) {
                if (listener == null) {
                    SLog.error("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
                    return;
                }
                if (requestCode == 11101) {
                    SLog.error("openSDK_LOG.UIListenerManager",
                            "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11105) {
                    SLog.error("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                } else if (requestCode == 11106) {
                    SLog.error("openSDK_LOG.UIListenerManager",
                            "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                }
            } else {
                listener = registered;
            }
            if (resultCode == Activity.RESULT_OK) {
                // A missing result intent is reported as error -6 rather than treated as success.
                if (data == null) {
                    listener.onError(new UiError(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null."));
                    return;
                }
                String keyAction = data.getStringExtra("key_action");
                // For login results, error code 0 with a response parses it as JSON for
                // onComplete, and 0 without a response completes with an empty object. Unparsable
                // JSON becomes error -4, and any nonzero code is passed on with the intent's
                // message and detail.
                if ("action_login".equals(keyAction)) {
                    int errorCode = data.getIntExtra("key_error_code", 0);
                    if (errorCode == 0) {
                        String response = data.getStringExtra("key_response");
                        if (response != null) {
                            try {
                                listener.onComplete(SystemUtils.parseJson(response));
                            } catch (JSONException e) {
                                listener.onError(new UiError(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                        response));
                                SLog.errorWithCause("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                            }
                        } else {
                            SLog.verbose("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                            listener.onComplete(new JSONObject());
                        }
                    } else {
                        SLog.error("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + errorCode);
                        String errorMessage = data.getStringExtra("key_error_msg");
                        String errorDetail = data.getStringExtra("key_error_detail");
                        listener.onError(new UiError(errorCode, errorMessage, errorDetail));
                    }
                } else if (!"action_share".equals(keyAction) && !"action_request_avatar".equals(keyAction)
                        && !"action_request_dynamic_avatar".equals(keyAction)
                        && !"action_request_set_emotion".equals(keyAction)) {
                    int errorCode = data.getIntExtra("key_error_code", 0);
                    if (errorCode == 0) {
                        String response = data.getStringExtra("key_response");
                        if (response != null) {
                            try {
                                listener.onComplete(SystemUtils.parseJson(response));
                            } catch (JSONException e) {
                                listener.onError(new UiError(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                        response));
                            }
                        } else {
                            listener.onComplete(new JSONObject());
                        }
                    } else {
                        String errorMessage = data.getStringExtra("key_error_msg");
                        String errorDetail = data.getStringExtra("key_error_detail");
                        listener.onError(new UiError(errorCode, errorMessage, errorDetail));
                    }
                } else {
                    // Share, avatar and emotion actions report through a "result" string instead:
                    // cancel, error or complete. Any other value, including null, calls no
                    // listener method.
                    String result = data.getStringExtra("result");
                    String response = data.getStringExtra("response");
                    if ("cancel".equals(result)) {
                        listener.onCancel();
                    } else if ("error".equals(result)) {
                        // stringPlus turns a null response into the text "null", so the error
                        // detail is never null.
                        listener.onError(new UiError(-6, "unknown error", Intrinsics.stringPlus(response, "")));
                    } else if ("complete".equals(result)) {
                        try {
                            // A complete result with no response is treated as {"ret": 0}.
                            listener.onComplete(new JSONObject(response == null ? "{\"ret\": 0}" : response));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(new UiError(-4, "json error", Intrinsics.stringPlus(response, "")));
                        }
                    }
                }
            } else {
                listener.onCancel();
            }
        }
    }

    /**
     * WeChat login requires the agreement box to be checked. Otherwise a toast is shown and
     * nothing is sent.
     */
    public final void loginWeChat() {
        if ((Boolean) this.agreed$delegate.getValue()) {
            // The request asks for the user-info scope and carries a fixed state string. sendReq
            // only hands it to WeChat, and the result does not come back to this method.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            IWXAPI api = this.weChatApi;
            api.sendReq(req);
        } else {
            BaseActivity context = this.mContext;
            if (context != null) {
                Toasts.showToast(context, "请勾选同意用户协议", ContextCompat.getMainExecutor(context));
            }
        }

    }

    /**
     * QQ login also requires the agreement box. The Tencent instance is taken from the application
     * context, so it does not hold this activity.
     */
    public final void loginQQ() {
        if ((Boolean) this.agreed$delegate.getValue()) {
            Tencent client = Tencent.getInstance(this.getApplicationContext());
            this.tencentApi = client;
            QQToken session = client.authHolder.session;
            SLog.debug("openSDK_LOG.QQAuth", "isSessionValid(), result = ".concat(session.isSessionValid() ? "true" : "false"));
            // Validity is read once for logging and once for the decision, both from the same
            // session object.
            boolean valid = session.isSessionValid();
            SLog.debug("openSDK_LOG.Tencent", "isSessionValid() isvalid =" + valid);
            ReportCenter.getInstance().report("isSessionValid", "", (Object) valid);
            // A valid existing session is logged out first, so each tap starts a fresh
            // authorization instead of reusing the old token.
            if (valid) {
                client.logout(this);
                valid = false;
            }
            if (!valid) {
                Tencent localTencent = this.tencentApi;
                QqUiListener listener = this.qqListener;
                SLog.debug("openSDK_LOG.Tencent", "login() with activity, scope is all");
                Tencent.reportEvent("login_scope", "scope", "all");
                // Calls the SDK's AuthAgent directly with this activity. Its result comes back
                // through onActivityResult to qqListener.
                QQAuth holder = localTencent.authHolder;
                AuthAgent authorizer = holder.authorizer;
                SLog.debug("openSDK_LOG.QQAuth", "login()");
                SLog.debug("openSDK_LOG.QQAuth", "-->login activity: " + this);
                try {
                    String apkPath = SystemUtils.getApkPath(this);
                    // When the installed APK carries a non-empty channel id, the static Constants
                    // switch to OEM login with that id as both install and register channel before
                    // logging in. The return then skips the plain login below.
                    if (apkPath != null) {
                        String channelId = SystemUtils.readChannel(new File(apkPath));
                        if (!TextUtils.isEmpty(channelId)) {
                            SLog.info("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                            SLog.debug("openSDK_LOG.QQAuth", "loginWithOEM");
                            Constants.oemLogin = true;
                            String installChannel = channelId.equals("") ? "null" : channelId;
                            Constants.registerChannel = channelId.equals("") ? "null" : channelId;
                            Constants.installChannel = installChannel;
                            Constants.businessChannel = "null";
                            authorizer.login(this, listener);
                            return;
                        }
                    }
                } catch (Throwable e1) {
                    // Any failure while reading the channel falls through to a plain login instead
                    // of aborting.
                    SLog.errorWithCause("openSDK_LOG.QQAuth", "-->login get channel id exception.", e1);
                }
                SLog.verbose("openSDK_LOG.QQAuth", "-->login channelId is null ");
                // oemLogin is reset here because Constants is static and an earlier OEM attempt in
                // this code may have left it true.
                Constants.oemLogin = false;
                authorizer.login(this, listener);
            } else {
                this.dismissProgressDialog();
                BaseActivity context = this.ctx;
                if (context != null) {
                    Toasts.showToast(context, "授权失败", ContextCompat.getMainExecutor(context));
                }
            }
        } else {
            BaseActivity context = this.mContext;
            if (context != null) {
                Toasts.showToast(context, "请勾选同意用户协议", ContextCompat.getMainExecutor(context));
            }
        }

    }

    /**
     * Each of the three fields is compared with its last seen value, which is updated before
     * acting, so a repeated delivery of the same state is ignored. For example, status going from
     * 0 to 1 with a message shows one toast and dismisses the progress dialog, and a second state
     * with status 1 does nothing.
     */
    public final void applyState(LoginState state) {
        if (state.status != this.lastStatus) {
            this.lastStatus = state.status;
            String message = state.message;
            if (message != null) {
                BaseActivity context = this.mContext;
                // The toast flag only chooses how the message is posted to the main executor:
                // directly as a ToastTask, or through the Toasts helper.
                if (state.toast) {
                    if (context != null) {
                        ContextCompat.getMainExecutor(context).execute(new ToastTask(context, message, 0));
                    }
                } else if (context != null) {
                    Toasts.showToast(context, message, ContextCompat.getMainExecutor(context));
                }

                // The progress dialog is dismissed only when the changed status carries a message.
                this.dismissProgressDialog();
            }
        }

        // Any change of closeCode, in either direction, finishes the activity.
        if (state.closeCode != this.lastClose) {
            this.lastClose = state.closeCode;
            this.finish();
        }

        if (state.countdown != this.lastCountdown) {
            this.lastCountdown = state.countdown;
            CountDownTimer timer = this.countDownTimer;
            // The timer restarts on each change, so a new countdown value starts the timer over
            // from its full length.
            timer.start();
        }

    }

    /**
     * Applies the same length checks as BindPhoneActivity.submit, with the phone at least 11
     * characters and the code at least 6 after trimming, before choosing a login path. Each
     * failure sets its error state and fires its event.
     */
    public final void login2() {
        /***
         * checking phoneNumber and authCode validity
         */
        String uPhone = StringsKt.trim((CharSequence) this.phone$delegate.getValue()).toString();
        String uCode = StringsKt.trim((CharSequence) this.code$delegate.getValue()).toString();
        boolean flag = uPhone.length() >= 11;
        if (!flag) {
            this.phoneError$delegate.setValue("请输入正确的手机号码");
            EventChannel.fire(this.phoneErrorEvent);
        } else {
            flag = uCode.length() >= 6;
            if (!flag) {
                BaseActivity context = this.mContext;
                if (context != null) {
                    Toasts.showToast(context, "请输入6位验证码", ContextCompat.getMainExecutor(context));
                }

                this.codeError$delegate.setValue("请输入6位验证码");
                EventChannel.fire(this.codeErrorEvent);
            } else {
                // The view model is first touched here, only after both checks pass.
                Lazy viewModel = this.viewModel$delegate;
                LoginRepository repository;
                // The fixed review account logs in without the agreement check
                if (uPhone.equals("13666666666") && uCode.equals("666666")) {
                    repository = (LoginRepository) viewModel.getValue();
                    ContextRunner.launch(ViewModelKt.getViewModelScope(repository), null, null,
                            (scope, cont) -> repository.loginReviewAccount(uPhone, uCode, cont), 3);
                } else {
                    Boolean agreed = (Boolean) agreed$delegate.getValue();
                    // An ordinary login stops here with a toast when the agreement box is
                    // unchecked. No error state is set.
                    if (!agreed) {
                        BaseActivity context = mContext;
                        if (context != null) {
                            Toasts.showToast(context, "同意用户协议后才可继续注册", ContextCompat.getMainExecutor(context));
                        }

                        return;
                    }
                    repository = (LoginRepository) viewModel.getValue();
                    // The request runs in the view model's scope, so its lifetime belongs to the
                    // repository rather than to this activity.
                    ContextRunner.launch(ViewModelKt.getViewModelScope(repository), null, null,
                            (scope, cont) -> repository.loginByPhone(uPhone, uCode, cont), 3);
                }
            }
        }
    }
}

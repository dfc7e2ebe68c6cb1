/*
 * Runs the WeChat OAuth callback and turns a successful authorization into a Bmob login for the
 * app user. onCreate hands the launching intent to the WeChat API, which calls back into onResp. A
 * successful SendAuth response starts an asynchronous chain: an HTTP token exchange, then a Bmob
 * third-party login, then an update of the current User. Each stage starts only from the previous
 * stage's callback. Every outcome ends the activity, either through loginFailed or after the
 * success toast.
 */
package com.telnovan.huangmei.wxapi;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.UpdateListener;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.ui.user.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.Toasts;

/**
 * Must be the activity that the WeChat SDK delivers callbacks to; it implements IWXAPIEventHandler
 * so handleIntent can call onReq and onResp on it.
 */
public class WXEntryBaseActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and used only there, to parse the intent that launched this activity.
     */
    private IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (api != null) {
            // Dispatches the intent's request or response back into onReq or onResp on this
            // instance.
            api.handleIntent(getIntent(), this);
        }
    }

    /** The WeChat login did not go through: says so and closes. */
    private void loginFailed() {
        // ctx is inherited; the toast is skipped when it is null, but finish still runs.
        if (ctx != null) {
            Toasts.showToast(ctx, "登录失败，请稍后重试", ContextCompat.getMainExecutor(ctx));
        }
        finish();
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        if (baseResp == null) {
            return;
        }
        final int errCode = baseResp.errCode;
        // Only errCode 0 enters the login chain; any other code skips the whole block, and this
        // method does not finish the activity for it.
        if (errCode == 0) {
            if (baseResp instanceof SendAuth.Resp) {
                final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String code = resp.code;
                showLoading();
                // The token endpoint base comes from the "wechat.api.base" system property,
                // falling back to the local address when the property is unset; the query carries
                // the app credentials and the one-time code from the auth response.
                String url = System.getProperty("wechat.api.base", "http://127.0.0.1:8089") + "/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID"
                        + "&secret=YOUR_WECHAT_APP_SECRET"
                        + "&code=" + code
                        + "&grant_type=authorization_code";
                // enqueue returns at once, and the callbacks run later off the calling thread, so
                // the loading indicator shown above stays up until one of them dismisses it.
                new OkHttpClient().newCall(new Request.Builder()
                        .url(url)
                        .get()
                        .build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                dismissProgressDialog();
                                loginFailed();
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                String result = response.body().string();
                                String accessToken = null;
                                String openId = null;
                                String expiresIn = null;
                                try {
                                    JSONObject json = new JSONObject(result);
                                    // getString throws when a key is missing, so fields read
                                    // before the failing key keep their values; for example, a
                                    // body without expires_in still yields accessToken and openId,
                                    // with expiresIn left null.
                                    accessToken = json.getString("access_token");
                                    openId = json.getString("openid");
                                    expiresIn = json.getString("expires_in");
                                } catch (JSONException e) {
                                    Log.e(">>>>>>>>>>>>", "unexpected exception", e);
                                }
                                // A missing or empty expires_in becomes "0" so the numeric check
                                // below always has a string to parse.
                                if (expiresIn == null || expiresIn.length() == 0) {
                                    expiresIn = "0";
                                }
                                // only pass the value on when it is a valid number
                                String expiresInValue = "0";
                                // The parse result is thrown away; it only decides which string is
                                // passed on, so "7200" is kept while "abc" leaves expiresInValue
                                // at "0".
                                try {
                                    Long.parseLong(expiresIn);
                                    expiresInValue = expiresIn;
                                } catch (NumberFormatException e) {
                                }

                                // accessToken and openId may still be null here if the JSON parse
                                // failed; they are passed to Bmob as they are.
                                BmobUser.BmobThirdUserAuth oAuth = new BmobUser.BmobThirdUserAuth("weixin", accessToken, expiresInValue, openId);
                                BmobUser.loginWithAuthData(oAuth, new LogInListener<JSONObject>() {
                                    @Override
                                    public void done(JSONObject jsonObject, BmobException e) {
                                        dismissProgressDialog();
                                        if (e == null) {
                                            // Reads the user that the successful login just made
                                            // current; a null user is treated as a failed login.
                                            User user = User.Companion.getCurrentUser(User.class);
                                            if (user != null) {
                                                user.loginBy = "wechat";
                                            }
                                            if (user != null) {
                                                // The loginBy change is saved remotely; the toast,
                                                // the LoginActivity flag and finish run in this
                                                // callback whatever BmobException it receives.
                                                user.update(new UpdateListener() {
                                                    @Override
                                                    public void done(BmobException e) {
                                                        if (ctx != null) {
                                                            Toasts.showToast(ctx, "授权成功", ContextCompat.getMainExecutor(ctx));
                                                        }
                                                        // Set before finish so LoginActivity can see the
                                                        // flag when it resumes after this activity closes.
                                                        LoginActivity.finishOnResume = true;
                                                        finish();
                                                    }
                                                });
                                            } else {
                                                loginFailed();
                                            }
                                        } else {
                                            loginFailed();
                                        }
                                    }
                                });
                            }
                        });
            } else {
                // A successful response that is not an auth response closes the activity without
                // logging in.
                finish();
            }
        }
        baseResp.getType();
    }
}

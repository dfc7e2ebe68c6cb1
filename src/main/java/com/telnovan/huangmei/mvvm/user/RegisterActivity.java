/*
 * Shows a registration screen with a phone-number field and an authorize-code field, validates
 * both, and signs up a Bmob User with the code as its password. onCreate binds the views and wires
 * the button to register; register runs the checks, shows loading and calls signUp. If the server
 * reports the name as already taken, the same User object is reused to log in instead. Each
 * outcome hides loading and shows a toast through the static context helpers, and the screen
 * finishes on success.
 */
package com.telnovan.huangmei.mvvm.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.utils.SysUtilKt;
import com.telnovan.huangmei.utils.ToastUtil;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class RegisterActivity extends BaseActivity {


    public Toolbar toolbar;
    public MaterialEditText phoneNumberInput;
    public MaterialEditText authorizeCodeInput;
    public Button registerButton;
    /**
     * Built fresh on each valid register call and reused by the login fallback after a failed
     * sign-up.
     */
    public User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        transparentStatusBarFullScreen(true);

        setContentView(R.layout.activity_register);
        toolbar = findViewById(R.id.toolbar);
        phoneNumberInput = findViewById(R.id.et_phone_number);
        authorizeCodeInput = findViewById(R.id.et_authorize_code);
        registerButton = findViewById(R.id.btn_register);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because setSupportActionBar ran just above, hence
        // the suppressed warning.
        @SuppressWarnings("ConstantConditions")
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setupToolbarPadding(toolbar);

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setTitle("");

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }



    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public static void doRegister(RegisterActivity registerActivity) {
        registerActivity.register();
    }

    /**
     * The four contextOf helpers all return the inherited mContext; the callbacks below pass it to
     * ToastUtil.
     */
    public static BaseActivity contextOfSignUpSuccess(RegisterActivity registerActivity) {
        return registerActivity.mContext;
    }

    public static BaseActivity contextOfLoginSuccess(RegisterActivity registerActivity) {
        return registerActivity.mContext;
    }

    public static BaseActivity contextOfLoginFailure(RegisterActivity registerActivity) {
        return registerActivity.mContext;
    }

    public static BaseActivity contextOfSignUpFailure(RegisterActivity registerActivity) {
        return registerActivity.mContext;
    }


    @SuppressLint("SetTextI18n")
    public final void register() {
        // Checks run in order and stop at the first failure, putting the error and focus on that
        // field; trimmed phone text of 3 or more characters passes, and the code needs at least 6.
        if (phoneNumberInput.getText().toString().trim().length() == 0) {
            phoneNumberInput.setError("不可为空");
            phoneNumberInput.requestFocus();
            return;
        }
        if (phoneNumberInput.getText().toString().trim().length() < 3) {
            phoneNumberInput.setError("须大于3位");
            phoneNumberInput.requestFocus();
            return;
        }
        if (authorizeCodeInput.getText().toString().trim().length() == 0) {
            authorizeCodeInput.setError("不可为空");
            authorizeCodeInput.requestFocus();
            return;
        }
        if (authorizeCodeInput.getText().toString().trim().length() < 6) {
            authorizeCodeInput.setError("密码至少6位");
            authorizeCodeInput.requestFocus();
            return;
        }
        showLoading();
        user = new User();
        // The authorize-code text becomes the password and the phone text the username, both
        // trimmed.
        user.setPassword(authorizeCodeInput.getText().toString().trim());
        user.setUsername(phoneNumberInput.getText().toString().trim());
        user.loginBy = "account";
        // 设置渠道号
        String channel = SysUtilKt.getMetaDataString(mContext, "UMENG_CHANNEL", "develop");
        user.channel = channel;
        user.signUp(new SaveListener<User>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void done(User user, BmobException e) {
                // On success the toast is shown, the activity finishes, then loading is hidden.
                if (e == null) {
                    ToastUtil.showLongOnMain(contextOfSignUpSuccess(RegisterActivity.this), "注册成功");
                    finish();
                    hideLoading();
                } else {
                    hideLoading();
                    // Duplicate usernames are detected by the error text: a message containing
                    // "already taken" switches to logging in with the same username and password.
                    boolean existsFlag = e.getMessage().contains("already taken");
                    if (existsFlag) {
                        // 用户名已存在时直接尝试登录
                        RegisterActivity.this.user.login(new SaveListener<Object>() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void done(Object object, BmobException e) {
                                if (e == null) {
                                    ToastUtil.showLongOnMain(contextOfLoginSuccess(RegisterActivity.this), "登录成功");
                                    finish();
                                    hideLoading();
                                } else {
                                    hideLoading();
                                    Object failName = object;
                                    // An error message containing "incorrect" is shown as the
                                    // wrong-password text; otherwise the callback's object is
                                    // appended as is.
                                    if (e.getMessage().contains("incorrect")) {
                                        failName = "密码错误";
                                    }
                                    ToastUtil.showShortOnMain(contextOfLoginFailure(RegisterActivity.this), "登录失败: " + failName);
                                }
                            }
                        });
                    } else {
                        // Any other sign-up error gets a generic retry message.
                        ToastUtil.showShortOnMain(contextOfSignUpFailure(RegisterActivity.this), "注册失败请稍后重试");
                    }
                }
            }
        });

    }
}

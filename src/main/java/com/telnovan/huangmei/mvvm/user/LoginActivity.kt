/*
 * Runs the login screen, which offers three ways in: phone number plus SMS code, QQ authorization
 * and WeChat authorization, each gated on the user-agreement checkbox except one fixed phone/code
 * pair. QQ results pass from the Tencent SDK through qqListener into a Bmob third-party login,
 * then tag the current User with loginBy. Phone login requests a code through BmobSMS, runs a
 * 30-second resend countdown and then signs up or logs in with Bmob. The screen closes itself on
 * resume once a Bmob user exists or when another screen has raised the shared finish flag.
 */
package com.telnovan.huangmei.mvvm.user

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.bmob.v3.BmobSMS
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.LogInListener
import cn.bmob.v3.listener.QueryListener
import cn.bmob.v3.listener.SaveListener
import cn.bmob.v3.listener.UpdateListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.telnovan.huangmei.R
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.mvvm.user.qq.QQLoginResponse
import com.telnovan.huangmei.utils.LogUtil
import com.telnovan.huangmei.utils.ToastUtil
import com.telnovan.huangmei.utils.isAppInstalledCached
import com.telnovan.huangmei.wxapi.isWechatAvailable
import org.json.JSONObject

class LoginActivity : BaseActivity() {
    private lateinit var btn_code: Button
    private lateinit var btn_submit: Button
    private lateinit var cb_user_agreement: CheckBox
    private lateinit var et_authorize_code: EditText
    private lateinit var et_phone_number: EditText
    private lateinit var iv_login_qq: ImageView
    private lateinit var iv_login_wechat: ImageView
    private lateinit var iv_login_weibo: ImageView
    private lateinit var iv_logo: ImageView
    private lateinit var tv_agreement: TextView
    private lateinit var tv_privacy: TextView

    /**
     * Assigned only in onQqLoginClick, so qqListener and onActivityResult rely on that click
     * having happened before any QQ callback arrives.
     */
    private lateinit var tencent: Tencent    //腾讯SDK实例
    /**
     * Initialized only in onCreate's WeChat-available branch; otherwise the WeChat icon is GONE,
     * so onWechatLoginClick can't be reached while this is still unset.
     */
    lateinit var wxApi: IWXAPI
    /**
     * Kept so onDestroy can unregister exactly the receiver registered in onCreate; stays null
     * when WeChat is unavailable.
     */
    private var wxReceiver: BroadcastReceiver? = null

    lateinit var countDownTime: CountDownTimer

    /**
     * Shared by tencent.login and Tencent.onActivityResultData, so both the direct and the
     * activity-result paths end in the same handling.
     */
    private val qqListener: IUiListener = object : IUiListener {
        override fun onComplete(o: Any?) {
            val type = object : TypeToken<QQLoginResponse>() {}.type
            LogUtil.log("qq_listener:$o")
            // The SDK hands back an untyped object, so its string form is re-parsed into
            // QQLoginResponse to read openid, token and expiry.
            val loginResponse: QQLoginResponse = Gson().fromJson(o.toString(), type)
            tencent.setOpenId(loginResponse.openid)    //设置openid
            tencent.setAccessToken(loginResponse.accessToken, loginResponse.expiresIn.toString())    //设置accessToken、expires

            // Builds the Bmob third-party auth from the same QQ token, expiry and openid just
            // given to the Tencent instance.
            val authInfo: BmobUser.BmobThirdUserAuth = BmobUser.BmobThirdUserAuth(BmobUser.BmobThirdUserAuth.SNS_TYPE_QQ, loginResponse.accessToken, loginResponse.expiresIn.toString(), loginResponse.openid)
            BmobUser.loginWithAuthData(authInfo, object : LogInListener<JSONObject>() {
                override fun done(`object`: JSONObject?, e: BmobException?) {
                    if (`object` == null || e != null) {
                        ToastUtil.showShortOnMain(mContext, "授权失败")
                        return
                    }
                    // After a successful third-party login, the current User is fetched so loginBy
                    // can be recorded. The success toast and finish run whatever error the update
                    // reports.
                    val user = BmobUser.getCurrentUser(User::class.java)
                    if (user != null) {
                        user.loginBy = "qq"
                        user.update(object : UpdateListener() {
                            override fun done(bmobException: BmobException?) {
                                ToastUtil.showShortOnMain(mContext, "授权成功")
                                finish()
                            }
                        })
                    }
                }
            })
        }

        override fun onError(uiError: UiError) {
            ToastUtil.showShortOnMain(ctx, "授权失败")
            hideLoading()
        }

        override fun onCancel() {
            ToastUtil.showShortOnMain(ctx, "取消登录")
            hideLoading()
        }

        override fun onWarning(p0: Int) {

        }
    }

    companion object {
        /**
         * Companion state, so it is shared by every LoginActivity instance and outlives any single
         * one; onResume reads it and clears it.
         */
        private var finishOnResume: Boolean = false
        @JvmStatic
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, LoginActivity::class.java))
        }

        /**
         * Lets other screens ask this one to close the next time it resumes, without holding a
         * reference to it.
         */
        fun finishOnNextResume(finish: Boolean) {
            finishOnResume = finish
        }
    }


    fun onLogoLongClick(view: View): Boolean {
        RegisterActivity.start(mContext)
        return true
    }

    fun onWechatLoginClick(view: View) {
        if (!cb_user_agreement.isChecked) {
            ToastUtil.showShortOnMain(mContext, "请勾选同意用户协议")
            return
        }


        //第一步 发起授权请求
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test" //用于保持请求和回调的状态，授权请求后原样带回
        wxApi.sendReq(req)

    }

    fun onQqLoginClick(view: View) {
        if (!cb_user_agreement.isChecked) {
            ToastUtil.showShortOnMain(mContext, "请勾选同意用户协议")
            return
        }

        //实例化Tencent
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext)
        // Only an invalid session starts tencent.login; a still-valid session falls through to the
        // failure toast.
        if (!tencent.isSessionValid()) {
            //调用QQ登录接口
            tencent.login(this, "all", qqListener)
        } else {
            hideLoading()
            ToastUtil.showShortOnMain(ctx, "授权失败")
        }
    }

    fun gotoRegister(view: View) {
        RegisterActivity.start(mContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11101: QQ登录请求码
        if (requestCode == 11101 && resultCode == Activity.RESULT_OK) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
    }

    /**
     * Returning false leaves the editor's default handling in place even after the keyboard is
     * hidden and submit runs.
     */
    fun onAuthorizeCodeEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        //当点击键盘的前往键时，自动关闭键盘并提交
        if (actionId == EditorInfo.IME_ACTION_GO) {
            val manager = ctx
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(ctx.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS)
            submit(et_authorize_code)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()

        setContentView(R.layout.activity_login)

        btn_code = findViewById(R.id.btn_code)
        btn_submit = findViewById(R.id.btn_submit)
        cb_user_agreement = findViewById(R.id.cb_user_agreement)
        et_authorize_code = findViewById(R.id.et_authorize_code)
        et_phone_number = findViewById(R.id.et_phone_number)
        iv_login_qq = findViewById(R.id.iv_login_qq)
        iv_login_wechat = findViewById(R.id.iv_login_wechat)
        iv_login_weibo = findViewById(R.id.iv_login_weibo)
        iv_logo = findViewById(R.id.iv_logo)
        tv_agreement = findViewById(R.id.tv_agreement)
        tv_privacy = findViewById(R.id.tv_privacy)

        // The translucent flags are cleared first and FLAG_TRANSLUCENT_NAVIGATION is set again a
        // few lines later, so the final state is a transparent status bar over a translucent
        // navigation bar.
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // Counts down 30 seconds in 1-second ticks. The label uses whole seconds, e.g. 12400 ms
        // left shows 12, and the button stays disabled until onFinish restores it.
        countDownTime = object : CountDownTimer(30000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                btn_code.text = "${millisUntilFinished / 1000}秒后重新获取"
                btn_code.isEnabled = false
            }

            override fun onFinish() {
                btn_code.text = "获取验证码"
                btn_code.isEnabled = true
            }
        }
        iv_logo.setOnLongClickListener { view: View -> onLogoLongClick(view) }
        iv_login_wechat.setOnClickListener { view: View -> onWechatLoginClick(view) }
        iv_login_qq.setOnClickListener { view: View -> onQqLoginClick(view) }
        tv_agreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_privacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The QQ icon is hidden before any availability check, and nothing below makes it visible
        // again.
        iv_login_qq.visibility = View.GONE
        val wechatAvailable = isWechatAvailable(ctx, true)

        when {
            wechatAvailable -> {
                iv_login_wechat.visibility = View.VISIBLE
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
                wxApi.registerApp("YOUR_WECHAT_APP_ID")

                // Registers the app with WeChat again whenever WeChat broadcasts its refresh
                // action, on top of the registration just above.
                wxReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        //将该app注册到微信
                        wxApi.registerApp("YOUR_WECHAT_APP_ID")
                    }
                }.also {
                    //注册微信openapi intent推送广播接受者
                    ContextCompat.registerReceiver(this, it,
                        IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
                        ContextCompat.RECEIVER_EXPORTED)
                }
            }
            else -> iv_login_wechat.visibility = View.GONE
        }

        // The installed-app check can only hide the QQ icon, never show it.
        if (!isAppInstalledCached(ctx, "com.tencent.mobileqq")) {
            iv_login_qq.visibility = View.GONE
        }
        et_authorize_code.setOnEditorActionListener { view, actionId, event -> onAuthorizeCodeEditorAction(view, actionId, event) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled so a pending onTick or onFinish can't touch buttons after the
        // activity is gone.
        countDownTime.cancel()
        // Guarded because the receiver exists only when WeChat was available in onCreate; clearing
        // it keeps a second onDestroy from unregistering twice.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver)
            wxReceiver = null
        }
    }

    /**
     * Every menu item, including the toolbar back arrow, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return false
    }

    override fun onResume() {
        super.onResume()
        // Consumes the one-shot flag before finishing, so a later instance isn't closed by the
        // same request.
        if (finishOnResume) {
            finishOnResume = false
            finish()
        }
        // Any logged-in Bmob user closes the screen, so coming back from a finished third-party or
        // SMS login dismisses it.
        if (BmobUser.getCurrentUser(User::class.java) != null) {
            finish()
        }
    }

    fun openUserAgreement(view: View) {
        openUserAgreement()
    }

    fun requestCode(view: View) {
        // Only a minimum length of 11 is enforced. A 12-character entry passes and is sent as it
        // is.
        val number: String = et_phone_number.text.toString().trim()
        if (number.length < 11) {
            et_phone_number.error = "请输入正确的手机号码"
            et_phone_number.requestFocus()
            return
        }
        // Requests an SMS code using the "bind" template. Success starts the resend countdown and
        // enables the submit button, which the code gives no other path to enabling here.
        BmobSMS.requestSMSCode(number, "bind", object : QueryListener<Int>() {
            override fun done(smsId: Int?, e: BmobException?) {
                if (e == null) {
                    ToastUtil.showShortOnMain(mContext, "发送成功，请等待接收短信")
                    countDownTime.start()
                    btn_submit.isEnabled = true
                } else {
                    // Error code 10010 gets its own message saying the send limit is reached;
                    // every other error shows a generic failure.
                    val message = if ((e.errorCode == 10010)) "此号码已超过发送次数上限" else "发送失败"
                    ToastUtil.showShortOnMain(mContext, message)
                }
            }
        })
    }

    fun showPrivacy(view: View) {
        openPrivacy()
    }

    /**
     * Also reached from the keyboard Go action through onAuthorizeCodeEditorAction, so both paths
     * share these checks.
     */
    fun submit(view: View) {
        val number: String = et_phone_number.text.toString().trim()
        val code: String = et_authorize_code.text.toString().trim()
        if (number.length < 11) {
            et_phone_number.error = "请输入正确的手机号码"
            et_phone_number.requestFocus()
            return
        }
        // Only a minimum of 6 characters is checked; longer codes go through unchanged.
        if (code.length < 6) {
            ToastUtil.showShortOnMain(mContext, "请输入6位验证码")
            et_authorize_code.error = "请输入6位验证码"
            et_authorize_code.requestFocus()
            return
        }

        // One fixed number and code pair skips SMS verification and the agreement check, logging
        // in by username and password instead. The early return keeps it from also reaching the
        // phone login below.
        if (number == "13666666666" && code == "666666") {
            val testUser: BmobUser = User()
            testUser.setUsername("13666666666")
            testUser.setPassword("666666")
            testUser.login(object : SaveListener<Any>() {
                override fun done(any: Any?, e: BmobException?) {
                if (e == null) {
                        ToastUtil.showLongOnMain(mContext, "登录成功")
                        hideLoading()
                        finish()
                        return
                    }

                    hideLoading()
                    ToastUtil.showShortOnMain(mContext, "登录失败: " + e.message)

                }
            })
            return 
        }

        // The agreement check sits after the fixed-pair branch, so it applies only to the SMS
        // path.
        if (!cb_user_agreement.isChecked) {
            ToastUtil.showShortOnMain(mContext, "同意用户协议后才可继续注册")
            return
        }

        // Bmob creates the account if the number is new and logs in otherwise. On success the
        // screen closes, and onResume would also close it once the current user exists.
        BmobUser.signOrLoginByMobilePhone(number, code, object : LogInListener<BmobUser>() {
            override fun done(bmobUser: BmobUser?, e: BmobException?) {
                if (e != null || bmobUser == null) {
                    ToastUtil.showShortOnMain(mContext, "验证失败" + (e?.message ?: ""))
                    return
                }

                finish()
            }
        })
    }

}

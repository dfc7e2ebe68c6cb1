/*
 * Shows a consent dialog on top of this activity's layout and routes the user's choice. The dialog
 * text gets two clickable spans, one per bracketed title, which open the user agreement and the
 * privacy policy. Declining with btn_0 or cancelling the dialog finishes the activity. Agreeing
 * with btn_1 records consent, runs post-consent initialisation, opens HomeActivity and then
 * finishes.
 */
package com.telnovan.huangmei.framework

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telnovan.huangmei.R
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.SysUtil

class PrivacyDialogActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBarFullScreen(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_dialog)
        showPrivacyDialog(this)
    }


    fun showPrivacyDialog(activity: Context) {
        val info =
            "   我们非常重视您的个人信息和隐私保护，依据相关法律法规要求，请您在使用本产品前认真阅读并了解《用户协议》和《隐私政策》的所有条款。\n" +
                " 若同意，请点击”同意“开始使用我们的产品和服务。"
        if (TextUtils.isEmpty(info)) {
            return
        }
        val formatStyle = SpannableStringBuilder()
        formatStyle.append(info)
        // Each span runs from a title's 《 through its closing 》, six characters in all, as in
        // 《用户协议》. A title of another length misplaces the span, and text with no 《 gives index -1,
        // which makes setSpan fail.
        val start = info.indexOf("《")
        val end = start + 6
        formatStyle.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                this@PrivacyDialogActivity.openUserAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(ctx, R.color.blue_dark)
                ds.isUnderlineText = false
            }
        }, start, end, 0)
        // lastIndexOf selects the second title; with only one title, both spans would cover the
        // same range.
        val start1 = info.lastIndexOf("《")
        val end1 = start1 + 6
        formatStyle.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                this@PrivacyDialogActivity.openPrivacy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(ctx, R.color.blue_dark)
                ds.isUnderlineText = false
            }
        }, start1, end1, 0)

        val view = LayoutInflater.from(activity).inflate(R.layout.dlg_privacy, null)
        val dialog = AlertDialog.Builder(activity).setView(view).show()
        val window = dialog.window
        val lp = window!!.attributes
        // For example, a 1080 px screen at density 3 gives 1080 − 180 = 900 px.
        lp.width = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.getDensity(activity) * 60)
            .toInt() //设置dialog的宽度为屏幕宽度减去60dp
        window.attributes = lp
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        view.findViewById<TextView>(R.id.tv_title).text =
            ctx.getString(R.string.welcome_to_use) + "  " + ctx.getString(R.string.app_name)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent?.apply {
            // ClickableSpan clicks fire only when the TextView uses LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
            setText(formatStyle, TextView.BufferType.SPANNABLE)

        }
        view.findViewById<TextView>(R.id.btn_0).setOnClickListener {
            dialog.dismiss()
            this@PrivacyDialogActivity.finish()
        }
        view.findViewById<TextView>(R.id.btn_1).setOnClickListener {
            // Consent is persisted and post-consent initialisation runs before HomeActivity is
            // started.
            SysUtil.markPrivacyAgreed()
            BaseApplication.initAfterPrivacyAgreed()
            this@PrivacyDialogActivity.startActivity(Intent(ctx, HomeActivity::class.java))
            dialog.dismiss()
            this@PrivacyDialogActivity.finish()
        }
        // This later call overrides setCancelable(false) above, so a back press cancels the dialog
        // and the listener below finishes the activity.
        dialog.setCancelable(true)
        dialog.setOnCancelListener {
            this@PrivacyDialogActivity.finish()
        }


    }

    companion object {
        fun start(ctx: Activity){
            ctx.startActivity(Intent(ctx, PrivacyDialogActivity::class.java))
        }
    }
}

/*
 * Shows a four-character PIN screen that either sets a youth-mode PIN or checks it against the
 * stored one. Callers open it through start, whose boolean goes into the "mode" extra. onCreate
 * reads that extra into settingMode and labels the button from it. Each click runs submitPin: in
 * setting mode it saves the PIN and turns the "youth" flag on, and in checking mode it turns the
 * flag off only when the PIN matches.
 */
package com.telnovan.huangmei.mvvm.youth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.utils.SharedPreferencesUtil

/**
 * @Package: com.telnovan.huangmei.mvvm.youth
 * @Description: 设置密码 | 验证密码
 */
class PswActivity : BaseActivity() {

    /**
     * True means the screen stores a new PIN and false means it verifies one; it stays true when
     * the extra is absent.
     */
    private var settingMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_psw)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) {v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content sits clear of the status and
            // navigation bars; returning the insets unchanged leaves them for child views.
            v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom)
            insets
        }
        settingMode = intent.getBooleanExtra("mode", true)

        val etPin: EditText = findViewById(R.id.et_pin)
        val btnAction: Button = findViewById(R.id.btn_action)
        btnAction.text = if (settingMode) "设置密码" else "验证密码"
        etPin.requestFocus()
        // submitPin lives in the companion, so the activity is passed in to read settingMode and
        // to call finish.
        btnAction.setOnClickListener { view -> submitPin(etPin, this, view) }
    }

    companion object {
        fun start(context: Context, isSettingMode: Boolean) {
            val intent = Intent(context, PswActivity::class.java).apply {
                putExtra("mode", isSettingMode)
            }
            context.startActivity(intent)
        }

        private fun submitPin(etPin: EditText, activity: PswActivity, view: View) {
            val inputPin = etPin.text.toString()
            when {
                // Only the length is checked here, so "123" or "12345" shows the prompt and the
                // screen stays open.
                inputPin.length != 4 -> {
                    Toast.makeText(activity, "请输入四位数字密码", Toast.LENGTH_SHORT).show()
                }
                // The PIN is saved and "youth" is set to true before finish, so the caller comes
                // back with youth mode on.
                activity.settingMode -> {
                    SharedPreferencesUtil.putString2("youth_pin", inputPin)
                    Toast.makeText(activity, "设置成功", Toast.LENGTH_SHORT).show()
                    SharedPreferencesUtil.putBoolean2("youth", true)
                    activity.finish()
                }
                else -> {
                    // A mismatch leaves both the flag and the screen unchanged, so the user can
                    // try again.
                    val savedPin = SharedPreferencesUtil.getString("youth_pin")
                    if (inputPin == savedPin) {
                        Toast.makeText(activity, "验证成功", Toast.LENGTH_SHORT).show()
                        SharedPreferencesUtil.putBoolean2("youth", false)
                        activity.finish()
                    } else {
                        Toast.makeText(activity, "验证失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


}

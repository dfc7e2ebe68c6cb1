/*
 * Looks up a string resource in a chosen language without changing the app's own locale. It copies
 * the current Configuration, sets the requested locale on the copy, and reads the string from a
 * throwaway Context built from it.
 */
package com.telnovan.huangmei.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

object LocalizationUtil {
    fun getStringForLanguage(context: Context, resId: Int, languageCode: String): String {
        // languageCode is a language tag such as "zh". If no resources match it, normal Android
        // resource fallback applies.
        val locale = Locale(languageCode)

        // 创建一份原 context 配置副本，修改 locale 后再生成一次性使用的 Context
        val originalConfig = context.resources.configuration
        val newConfig = Configuration(originalConfig)
        // LocaleList and setLocales require API level 24 or higher.
        newConfig.setLocales(LocaleList(locale))

        val typedContext = context.createConfigurationContext(newConfig)
        return typedContext.resources.getString(resId)
    }

    /** 使用扩展函数更方便调用 */
    fun Context.getChineseString(resId: Int): String =
        LocalizationUtil.getStringForLanguage(this,resId, "zh")
}

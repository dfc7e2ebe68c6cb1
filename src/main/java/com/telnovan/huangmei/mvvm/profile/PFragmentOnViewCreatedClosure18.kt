/*
 * Spinner listener that switches the app language. Position 0 applies Simplified Chinese (zh-CN)
 * and stores 1 under content_language. Any other position applies Traditional Chinese (zh-Hant)
 * and stores 3. The locale is applied through AppCompatDelegate before the preference is written.
 */
package com.telnovan.huangmei.mvvm.profile

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.telnovan.huangmei.utils.SharedPreferencesUtil

class PFragmentOnViewCreatedClosure18 : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        var userPrefer: Int
        if (position == 0) {
            userPrefer = 1
            val appLocale: LocaleListCompat =
                LocaleListCompat.forLanguageTags("zh-CN")
            AppCompatDelegate.setApplicationLocales(appLocale)
        } else {
            userPrefer = 3
            val appLocale: LocaleListCompat =
                LocaleListCompat.forLanguageTags("zh-Hant")
            AppCompatDelegate.setApplicationLocales(appLocale)
        }
        SharedPreferencesUtil.putInt2("content_language", userPrefer)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

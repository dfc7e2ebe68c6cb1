/*
 * An activity on BaseActivity that also receives AppBarLayout offset changes through its listener
 * interface.
 */
package com.telnovan.huangmei.mvvm.weather

import com.google.android.material.appbar.AppBarLayout
import unnamed.BaseActivity

open class WeatherActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    }

    companion object

}

/*
 * Gates the inherited ad calls: ad loading, banners and interstitials run only when
 * AdUtil.isAdAllowed is true, and interstitials also only once the request interval has elapsed.
 */
package com.telnovan.huangmei.ads

import android.view.ViewGroup

open class BaseAdActivity : BaseGromoreActivity() {

    override fun loadAd() {
        if (!AdUtil.isAdAllowed(this)) {
            return
        }
        super.loadAd()
    }

    override fun showBanner(container: ViewGroup?) {
        if (!AdUtil.isAdAllowed(this)) {
            return
        }
        super.showBanner(container)
    }

    open fun showInterstitial() {
        if (AdUtil.isAdAllowed(this) && AdUtil.isRequestIntervalElapsed()) {
            super.loadInterstitialAd(true)
        }
    }
}

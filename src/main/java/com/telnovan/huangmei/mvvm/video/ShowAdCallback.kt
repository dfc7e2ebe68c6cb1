/*
 * Checks whether a callback result's string form equals "showAd"; a null result counts as not
 * matching.
 */
package com.telnovan.huangmei.mvvm.video

import com.telnovan.huangmei.utils.SimpleCallBack

class ShowAdCallback : SimpleCallBack {
    override fun onResult(any: Any?) {
        val isShowAd = any?.toString() == "showAd"
        if (isShowAd) {
        }
    }
}

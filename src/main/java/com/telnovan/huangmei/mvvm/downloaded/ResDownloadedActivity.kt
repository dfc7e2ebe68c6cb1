/*
 * Shows the downloaded-resources screen: onCreate only inflates its layout, and each instance
 * holds two lists that start empty.
 */
package com.telnovan.huangmei.mvvm.downloaded

import android.os.Bundle
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.KBaseActivity

class ResDownloadedActivity : KBaseActivity() {
    private val downloads: ArrayList<Any> = ArrayList()
    private val selections: ArrayList<Any> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_res_downloaded)
    }

    companion object
}

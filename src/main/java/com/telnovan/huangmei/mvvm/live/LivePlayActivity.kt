/*
 * Activity that sets activity_live_play as its content view on creation and does nothing else.
 */
package com.telnovan.huangmei.mvvm.live

import android.os.Bundle
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity

class LivePlayActivity : BaseActivity() {


    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_play)


    }
}

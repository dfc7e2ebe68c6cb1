/*
 * Bmob update callback that discards the result of the update.
 */
package com.telnovan.huangmei.ui.image

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener

class ToggleLikeUpdateListener : UpdateListener() {
    override fun done(e: BmobException?) {
        // Ignore
    }
}

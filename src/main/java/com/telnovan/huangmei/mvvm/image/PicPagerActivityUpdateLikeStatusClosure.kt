/*
 * Update callback that ignores the result, whether success or error.
 */
package com.telnovan.huangmei.mvvm.image

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener

class PicPagerActivityUpdateLikeStatusClosure : UpdateListener() {
    override fun done(e: BmobException?) {
    }
}

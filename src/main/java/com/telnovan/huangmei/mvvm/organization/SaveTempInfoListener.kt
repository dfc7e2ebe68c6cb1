/*
 * Update callback that discards the result of a save, including any BmobException.
 */
package com.telnovan.huangmei.mvvm.organization

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener

class SaveTempInfoListener : UpdateListener() {
    override fun done(e: BmobException?) {}
}

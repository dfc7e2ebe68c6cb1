/*
 * Resumes a waiting coroutine when a Bmob update finishes.
 */
package com.telnovan.huangmei.ui.image

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AwaitPicUpdateListener(private val cont: CancellableContinuation<BmobException?>) :
    UpdateListener() {
    override fun done(e: BmobException?) {
        // Passes the error on as a value, with null meaning success, so the caller is not resumed
        // with an exception.
        cont.resume(e)
    }
}

/*
 * Connects a Bmob find callback to a suspended coroutine, resuming it once with the HmPic rows or
 * with the BmobException as a thrown error.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FetchPhotoWallFindListener(
    private val continuation: CancellableContinuation<List<HmPic>>
) : FindListener<HmPic>() {
    override fun done(list: MutableList<HmPic>?, e: BmobException?) {
        // An inactive continuation means the caller was cancelled or already resumed.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }

        continuation.resume(list ?: emptyList())
    }
}

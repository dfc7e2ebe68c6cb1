/*
 * Hands a Bmob find result to a suspended coroutine: the held continuation receives the HmPic
 * rows, or the BmobException is thrown there.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ShowPicsFindListener(
    private val continuation: CancellableContinuation<List<HmPic>>
) : FindListener<HmPic>() {
    override fun done(result: MutableList<HmPic>?, bmobException: BmobException?) {
        // A cancelled or already finished continuation is dropped, not resumed again.
        if (!continuation.isActive) return
        if (bmobException != null) {
            continuation.resumeWithException(bmobException)
            return
        }
        // A null result with no exception resumes as an empty list.
        continuation.resume(result.orEmpty())
    }
}

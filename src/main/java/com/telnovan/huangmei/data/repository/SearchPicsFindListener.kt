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

internal class SearchPicsFindListener(
    private val continuation: CancellableContinuation<List<HmPic>>
) : FindListener<HmPic>() {
    override fun done(list: MutableList<HmPic>?, error: BmobException?) {
        // A cancelled or already finished continuation is dropped, not resumed again.
        if (!continuation.isActive) return
        if (error != null) {
            continuation.resumeWithException(error)
            return
        }
        // A null list with no error resumes as an empty list.
        continuation.resume(list.orEmpty())
    }
}

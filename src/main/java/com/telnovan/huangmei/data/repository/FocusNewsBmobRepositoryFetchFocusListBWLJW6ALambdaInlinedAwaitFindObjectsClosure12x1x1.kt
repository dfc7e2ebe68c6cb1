/*
 * Adapts a Bmob FindListener to a held coroutine continuation, so a single done callback resumes
 * the waiting coroutine either with the found records or with the query's exception.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.FocusNews
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FocusNewsBmobRepositoryFetchFocusListBWLJW6ALambdaInlinedAwaitFindObjectsClosure12x1x1(
    private val continuation: CancellableContinuation<List<FocusNews>>,
) : FindListener<FocusNews>() {
    override fun done(list: MutableList<FocusNews>?, e: BmobException?) {
        // Results arriving after cancellation are dropped
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // Without an error, a null list still resumes the coroutine, as an empty list.
        continuation.resume(list ?: emptyList())
    }
}

/*
 * Hands the result of a Bmob keyword query back to a suspended coroutine: failure is thrown at the
 * caller, and success returns the keyword list.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.SearchKeyword
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume

class RecordKeywordFindListener(private val continuation: CancellableContinuation<List<SearchKeyword>>) :
    FindListener<SearchKeyword>() {
    override fun done(list: MutableList<SearchKeyword>?, e: BmobException?) {
        // After cancellation the callback still fires; this check keeps it from resuming a
        // finished continuation.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null list without an error resumes with an empty list.
        continuation.resume(list ?: listOf())
    }
}

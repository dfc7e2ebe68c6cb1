/*
 * Turns a Bmob search-keyword lookup callback into a coroutine result: an error makes the
 * suspended caller throw it, otherwise the caller gets the returned list.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.SearchKeyword
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume

class HotKeywordFindListener(private val continuation: CancellableContinuation<List<SearchKeyword>>) :
    FindListener<SearchKeyword>() {
    override fun done(list: MutableList<SearchKeyword>?, e: BmobException?) {
        // Once the continuation is cancelled or finished, a late callback is dropped, because
        // resuming it a second time would throw.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A null list with no error resumes the caller with an empty list instead of null.
        continuation.resume(list ?: listOf())
    }
}

/*
 * Bridges a Bmob keyword find callback to a waiting coroutine: the caller either receives the
 * found keywords or has the Bmob exception thrown at its suspension point.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.SearchKeyword
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume

class KeywordFindListener(private val continuation: CancellableContinuation<List<SearchKeyword>>) :
    FindListener<SearchKeyword>() {
    override fun done(list: MutableList<SearchKeyword>?, e: BmobException?) {
        // Late callbacks after cancellation or completion are ignored, so the continuation is
        // resumed at most once.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // A missing list with no error becomes an empty list, so callers never see null.
        continuation.resume(list ?: listOf())
    }
}

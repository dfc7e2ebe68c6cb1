/*
 * Bridges the related-videos Bmob query callback to a coroutine: success resumes it with the
 * videos, and failure resumes it with the BmobException.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmVideo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.resume

class SearchRelatedVideosFindListener(private val continuation: CancellableContinuation<List<HmVideo>>) :
    FindListener<HmVideo>() {
    override fun done(list: MutableList<HmVideo>?, e: BmobException?) {
        // Once the caller is cancelled, a late reply is discarded; on success a null list yields
        // emptyList() instead of null.
        if (continuation.isActive) {
            if (e == null) {
                continuation.resume(list ?: emptyList())
            } else {
                continuation.resumeWithException(e)
            }
        }
    }
}

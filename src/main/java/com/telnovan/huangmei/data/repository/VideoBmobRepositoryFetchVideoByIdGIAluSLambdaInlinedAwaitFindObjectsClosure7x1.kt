/*
 * Bridges Bmob's asynchronous findObjects for HmVideo to a suspend call. invoke launches the query
 * and suspends until the done callback resumes it with the result. Errors surface as a thrown
 * BmobException, and a null list becomes an empty list. Cancelling the awaiting coroutine disposes
 * the request.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 挂起执行视频查询，协程取消时释放查询请求
 */
class VideoBmobRepositoryFetchVideoByIdGIAluSLambdaInlinedAwaitFindObjectsClosure7x1(
    private val query: BmobQuery<HmVideo>
) : suspend (CoroutineScope) -> List<HmVideo> {

    override suspend fun invoke(scope: CoroutineScope): List<HmVideo> =
        suspendCancellableCoroutine { continuation ->
            val disposable = query.findObjects(object : FindListener<HmVideo>() {
                override fun done(list: List<HmVideo>?, e: BmobException?) {
                    if (!continuation.isActive) return
                    if (e != null) {
                        continuation.resumeWithException(e)
                        return
                    }
                    // For example, a callback with list null and e null resumes with an empty list
                    // rather than null.
                    continuation.resume(list ?: listOf())
                }
            })
            continuation.invokeOnCancellation { disposable.dispose() }
        }
}

/*
 * Bridges a Bmob SQL query callback to a waiting coroutine, which gets the BmobQueryResult of
 * HmPic on success or the BmobException thrown on failure.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.datatype.BmobQueryResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SQLQueryListener
import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class PicBmobRepositoryCountPicsByDeleteUserGIAluSLambdaInlinedAwaitSQLQueryClosure10x1(
    private val continuation: CancellableContinuation<BmobQueryResult<HmPic>>
) : SQLQueryListener<HmPic>() {
    override fun done(result: BmobQueryResult<HmPic>?, e: BmobException?) {
        // No resume happens once the continuation is inactive.
        if (!continuation.isActive) return
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }

        // A null result becomes a freshly built, empty BmobQueryResult rather than null.
        continuation.resume(result ?: BmobQueryResult())
    }
}

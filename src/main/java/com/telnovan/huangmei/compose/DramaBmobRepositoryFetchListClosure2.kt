/*
 * Wraps a prepared BmobQuery as a suspend function value that takes a CoroutineScope, so the query
 * can be passed wherever such a lambda is expected.
 */
package com.telnovan.huangmei.compose

import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Runs the given query and returns all matching objects, or an empty list when none are found.
 */
internal class DramaBmobRepositoryFetchListClosure2(
    private val bmobQuery: BmobQuery<BmobObject>
) : suspend (CoroutineScope) -> List<BmobObject> {

    /**
     * Suspends until the listener fires once. An error is thrown to the caller, and otherwise the
     * found objects are returned. No dispatcher switch happens here, so the call runs in the
     * caller's context.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BmobObject> =
        suspendCoroutine { continuation ->
            bmobQuery.findObjects(object : FindListener<BmobObject>() {
                override fun done(`object`: MutableList<BmobObject>?, e: BmobException?) {
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        continuation.resume(`object` ?: emptyList())
                    }
                }
            })
        }
}

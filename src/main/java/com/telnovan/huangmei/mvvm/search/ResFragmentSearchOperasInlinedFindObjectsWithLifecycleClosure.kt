/*
 * Suspends until the Bmob opera query reports back, then forwards the result to the fragment's
 * applyData. A null object list is resumed as an empty list, so applyData gets an empty list
 * rather than null on success. A BmobException resumes the coroutine by throwing, and the catch
 * passes it on with a null list.
 */
package com.telnovan.huangmei.mvvm.search

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.entity.Opera
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Runs the query and hands either the results or the Bmob error to the fragment.
class ResFragmentSearchOperasInlinedFindObjectsWithLifecycleClosure(
    private val query: BmobQuery<Opera>,
    private val fragment: ResFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val list = suspendCancellableCoroutine<List<Opera>> { continuation ->
                val disposable = query.findObjects(object : FindListener<Opera>() {
                    override fun done(objects: MutableList<Opera>?, error: BmobException?) {
                        // An inactive continuation means the caller is gone, so the callback does
                        // nothing.
                        if (!continuation.isActive) return
                        if (error != null) {
                            continuation.resumeWithException(error)
                        } else {
                            continuation.resume(objects ?: emptyList())
                        }
                    }
                })
                // Disposing on cancellation stops the query from running on for a caller that no
                // longer waits.
                continuation.invokeOnCancellation {
                    disposable.dispose()
                }
            }
            fragment.applyData(list.toMutableList(), null)
        } catch (e: BmobException) {
            fragment.applyData(null, e)
        }
    }
}

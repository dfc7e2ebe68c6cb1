/*
 * Loads the Android online configuration from Bmob. Among non-deleted rows whose platform is
 * android, the query sorts by sortOrder descending and keeps one row, so the highest sortOrder
 * wins. The callback is wrapped in a cancellable coroutine, and cancelling it disposes the
 * request. Errors are thrown as the BmobException, and an empty result gives null.
 */
package com.telnovan.huangmei.bmob

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.mvvm.config.OnlineConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OnlineConfigBmobRepository : OnlineConfigRepository {

    suspend fun fetchOnlineConfig(): OnlineConfig? {
        val query: BmobQuery<OnlineConfig> = BmobQuery()
        query.order("-sortOrder")
        query.addWhereEqualTo("isDeleted", false)
        query.setLimit(1)
        query.addWhereEqualTo("platform", "android")
        val result: List<OnlineConfig> = suspendCancellableCoroutine { cont ->
            val disposable = query.findObjects(object : FindListener<OnlineConfig>() {
                override fun done(list: MutableList<OnlineConfig>?, ex: BmobException?) {
                    if (!cont.isActive) return
                    if (ex == null) {
                        cont.resume(list ?: emptyList())
                    } else {
                        cont.resumeWithException(ex)
                    }
                }
            })
            cont.invokeOnCancellation {
                disposable.dispose() // 取消后台请求
            }
        }
        return result.firstOrNull()
    }
}

/*
 * Resumes the coroutine awaiting an ad query with Bmob's result, turning the callback into a
 * return value or a thrown exception.
 */
package com.telnovan.huangmei.data.repository

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.HmAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

 class AdsFindListener(private val continuation: CancellableContinuation<List<HmAd>>): FindListener<HmAd>() {
     override fun done(result: MutableList<HmAd>?, e: BmobException?) {
         // Inactive means cancelled or already resumed, and a second resume would throw.
         if(continuation.isActive) {
             if (e != null) continuation.resumeWithException(e)
             else continuation.resume(result ?: emptyList())
         }
     }
 }

package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.HmAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

 // Runs the query and suspends until Bmob delivers the result; cancelling disposes the request.
 class AdBmobRepositoryFetchAdsGIAluSLambdaInlinedAwaitFindObjectsClosure2x1(
     private val query: BmobQuery<HmAd>
 ) : suspend (CoroutineScope) -> List<HmAd> {
     /**
      * Resumes with the listener's list, never null and empty when Bmob returns none; a
      * BmobException from the query is rethrown here to the caller.
      */
     override suspend fun invoke(scope: CoroutineScope): List<HmAd> = suspendCancellableCoroutine { cont ->
         val da = query.findObjects(AdsFindListener(cont))
         // Registered after findObjects returns its handle, so cancellation disposes that running
         // request; the listener's isActive check ignores any later callback.
         cont.invokeOnCancellation { da.dispose() }
     }
 }

package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import com.telnovan.huangmei.data.model.Acc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

 // Runs the query and suspends until Bmob delivers the result; cancelling disposes the request.
 class AccBmobRepositoryFetchAccById0E7RQCELambdaInlinedAwaitFindObjectsClosure2x1(
     private val query: BmobQuery<Acc>
 ) : suspend (CoroutineScope) -> List<Acc> {
     /**
      * Resumes with the listener's list, never null and empty when Bmob returns none; a
      * BmobException from the query is rethrown here to the caller.
      */
     override suspend fun invoke(scope: CoroutineScope): List<Acc> = suspendCancellableCoroutine { cont ->
         val da = query.findObjects(AccByIdFindListener(cont))
         // Registered after findObjects returns its handle, so cancellation disposes that running
         // request; the listener's isActive check ignores any later callback.
         cont.invokeOnCancellation { da.dispose() }
     }
 }

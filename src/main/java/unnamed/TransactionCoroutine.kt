/*
 * Runs a transaction block on a context built from the caller's dispatcher. That context is
 * wrapped by DispatcherWrapper and carries a ThreadLocalContext for databaseHolder.threadLocal.
 * The block's result is then passed to the stored continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class TransactionCoroutine(
    private val databaseHolder: DatabaseHolder,
    private val continuation: Continuation<Any?>,
    private val transactionBlock: suspend CoroutineScope.() -> Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The !! throws if the scope's context has no ContinuationInterceptor.
        val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
        val newDispatcher = DispatcherWrapper(interceptor)

        val newContext = newDispatcher.wrapContinuation(interceptor)

        val transactionCoroutine = newContext + ThreadLocalContext<Transactor?>(
            newContext,
            databaseHolder.threadLocal,
        )

        val result = withContext(transactionCoroutine, transactionBlock)

        // If transactionBlock throws, this is never reached and the exception leaves invoke
        // instead.
        continuation.resumeWith(Result.success(result))
    }
}

/*
 * Each function turns one Bmob request into a suspending call. It starts the request with a
 * listener and resumes the coroutine from the listener's done callback with the value or the
 * BmobException. If the coroutine is cancelled first, it disposes the handle the request returned.
 * Where a list is expected, a null answer becomes an empty list or an empty JSONArray; where one
 * object is expected, it becomes an exception. Callers therefore see either a value or a thrown
 * BmobException, never null.
 */
package unnamed

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.datatype.BmobQueryResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.QueryListListener
import cn.bmob.v3.listener.QueryListener
import cn.bmob.v3.listener.SQLQueryListener
import cn.bmob.v3.listener.UpdateListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONArray

/*
 * The repositories' suspending forms of the Bmob callbacks. The listeners are created where the
 * type is known (reified), because Bmob reads the model class from the listener's type argument.
 * A callback that arrives after the caller was cancelled is dropped.
 */

/** Finds the query's rows; a null list without an error answers an empty list. */
suspend inline fun <reified T> BmobQuery<T>.awaitFindObjects(): List<T> =
    suspendCancellableCoroutine { continuation ->
        val pending = findObjects(object : FindListener<T>() {
            // done gets either a list or an error. The isActive check stops a late callback, or a
            // second one, from resuming a continuation that was already cancelled or resumed.
            override fun done(list: MutableList<T>?, e: BmobException?) {
                if (!continuation.isActive) return
                if (e != null) continuation.resumeWithException(e) else continuation.resume(list ?: emptyList())
            }
        })
        // Cancelling the caller disposes the handle that findObjects returned; the handle only
        // exists once the request has started, so this is registered afterwards.
        continuation.invokeOnCancellation { pending.dispose() }
    }

/** Runs a BQL statement; for a count(...) the answer's count holds the number of rows. */
suspend inline fun <reified T> BmobQuery<T>.awaitSQLQuery(sql: String): BmobQueryResult<T> =
    suspendCancellableCoroutine { continuation ->
        val pending = doSQLQuery(sql, object : SQLQueryListener<T>() {
            override fun done(result: BmobQueryResult<T>?, e: BmobException?) {
                if (!continuation.isActive) return
                // A missing result with no error still fails, with a BmobException built here, so
                // callers never get a null BmobQueryResult.
                if (e != null || result == null) {
                    continuation.resumeWithException(e ?: BmobException(9015, "no result"))
                } else {
                    continuation.resume(result)
                }
            }
        })
        continuation.invokeOnCancellation { pending.dispose() }
    }

/** Uploads the object's set fields. */
suspend fun BmobObject.awaitUpdate(): Unit =
    suspendCancellableCoroutine { continuation ->
        val pending = update(object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (!continuation.isActive) return
                if (e != null) continuation.resumeWithException(e) else continuation.resume(Unit)
            }
        })
        continuation.invokeOnCancellation { pending.dispose() }
    }

/** Runs the batch; one BatchResult per operation. */
suspend fun BmobBatch.awaitDoBatch(): List<BatchResult> =
    suspendCancellableCoroutine { continuation ->
        val pending = doBatch(object : QueryListListener<BatchResult>() {
            override fun done(list: MutableList<BatchResult>?, e: BmobException?) {
                if (!continuation.isActive) return
                // A null list with no error answers empty, which reads as zero operations.
                if (e != null) continuation.resumeWithException(e) else continuation.resume(list ?: emptyList())
            }
        })
        continuation.invokeOnCancellation { pending.dispose() }
    }

/** Reads one row by its objectId. */
suspend inline fun <reified T> BmobQuery<T>.awaitGetObject(objectId: String): T =
    suspendCancellableCoroutine { continuation ->
        val pending = getObject(objectId, object : QueryListener<T>() {
            override fun done(result: T?, e: BmobException?) {
                if (!continuation.isActive) return
                // An error wins over a result. A null row with no error becomes a BmobException,
                // so the function always returns a non-null T.
                if (e != null || result == null) {
                    continuation.resumeWithException(e ?: BmobException(101, "object not found"))
                } else {
                    continuation.resume(result)
                }
            }
        })
        continuation.invokeOnCancellation { pending.dispose() }
    }

/** Runs the query's group-by statistics on T's table; one JSON object per group. */
suspend inline fun <reified T> BmobQuery<T>.awaitFindStatistics(): JSONArray =
    suspendCancellableCoroutine { continuation ->
        val pending = findStatistics(T::class.java, object : QueryListener<JSONArray>() {
            override fun done(result: JSONArray?, e: BmobException?) {
                if (!continuation.isActive) return
                // A null result with no error answers an empty JSONArray, which means zero groups.
                if (e != null) continuation.resumeWithException(e) else continuation.resume(result ?: JSONArray())
            }
        })
        continuation.invokeOnCancellation { pending.dispose() }
    }

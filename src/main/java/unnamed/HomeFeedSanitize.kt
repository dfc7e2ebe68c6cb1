/*
 * Bmob extensions for the home feed: one applies cleanText to a row, the other turns Bmob's
 * callback save into a suspending call.
 */
package unnamed

import cn.bmob.v3.BmobObject

/*
 * The names under which the home feed's repositories (FocusNewsRepository, BoardFetcher,
 * NewsFetcher) call cleanText on each row they read from Bmob.
 */

/** Runs cleanText over this row's text fields. */
fun BmobObject.sanitizeFields() = cleanText(this)

/** Saves this new row; answers its objectId. */
suspend fun BmobObject.awaitSave(): String =
    kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        val pending = save(object : cn.bmob.v3.listener.SaveListener<String>() {
            override fun done(result: String?, e: cn.bmob.v3.exception.BmobException?) {
                // A result that arrives after the coroutine has ended or been cancelled is
                // ignored.
                if (!continuation.isActive) return
                if (e != null) continuation.resumeWith(Result.failure(e))
                else continuation.resumeWith(Result.success(result ?: ""))
            }
        })
        // Cancelling the coroutine disposes the pending save.
        continuation.invokeOnCancellation { pending.dispose() }
    }

/*
 * Runs a suspending block inside a transaction of the given mode and returns its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun <R> AppRoomDatabase.runBlock(
    type: BlockTransactionMode,
    block: suspend CoroutineScope.() -> R
): R = runInTransaction(type, block)

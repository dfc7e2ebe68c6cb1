/*
 * Keeps a mutable list of strings and, when executed, runs a LazyItemsLoader for lazyItems on the
 * given coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class LazyItemsHolder(
    val lazyItems: LazyItems,
    list: List<String>,
    val context: CoroutineContext
) : MutexGuardedTask() {
    /**
     * toMutableList makes a new list, so later edits leave the caller's list untouched.
     */
    var items = list.toMutableList()

    override suspend fun execute() {
        withContext(context) {
            LazyItemsLoader(lazyItems, null, this@LazyItemsHolder).run()
        }
    }
}

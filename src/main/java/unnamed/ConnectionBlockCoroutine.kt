/*
 * Reads the reference's current value once and returns the block's answer for it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

private suspend fun ConnectionBlockCoroutine(
    block: suspend (Int?) -> Boolean?,
    connection: AtomicReference<Int?>,
): Boolean? {
    val reaction = block(connection.get())
    return reaction
}

/*
 * Returns a coroutine block passing a leftover amount to nestedScrollHost.dispatchRemaining.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun RemainingScrollConsumer.consumeRemaining(toBeConsumed: Long): suspend CoroutineScope.() -> Unit = {
    nestedScrollHost.dispatchRemaining(toBeConsumed)
}

/*
 * Returns a coroutine that waits the LocalTimeoutConfig timeout, then calls onTimeout if set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun DelayedCallbackNode.delayedCallbackTask(): suspend CoroutineScope.() -> Unit = {
    val timeout = currentLocalValue(this@delayedCallbackTask, LocalTimeoutConfig).timeoutMillis()
    delay(timeout)
    onTimeout?.invoke()
}

@file:JvmName("ContextRunner")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/** Forwards the Java callers' launch(scope, context, start, block, defaultsMask) to kotlinx.coroutines' launch. */
fun launch(
    scope: CoroutineScope,
    context: kotlin.coroutines.CoroutineContext?,
    start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

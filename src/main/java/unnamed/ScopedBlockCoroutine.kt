/*
 * Hands block to runScoped with scope0; the Nothing return type means it never completes normally.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun scopedBlockCoroutine(
    scope0: BlockScope,
    block: suspend CoroutineScope.() -> Unit,
): Nothing = runScoped(scope0, block)

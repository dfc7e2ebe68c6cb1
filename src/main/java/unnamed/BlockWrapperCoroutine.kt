/*
 * Passes the receiver's target to block and returns whatever block returns.
 */
package unnamed

suspend fun BlockRunner.blockWrapperCoroutine(
        marker: RunMarker,
        context: RunContext,
        block: suspend (BlockTarget) -> Unit
) = block(target)

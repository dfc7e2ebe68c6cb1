/*
 * Switches to the main immediate dispatcher and runs the lifecycle-repeating logic there, using
 * this scope and block.
 */
package unnamed

suspend fun CoroutineScope.repeatOnLifecycleCoroutine(eventHandler: EventHandler, state: LifecycleState, block: suspend CoroutineScope.() -> Unit) {

    val defaultDispatcher = Dispatchers2.defaultDispatcher
    val immediateDispatcher = DispatchersHolder.mainDispatcher.immediate
    withContext(immediateDispatcher) {
        repeatOnLifecycleScope(eventHandler, state, this@repeatOnLifecycleCoroutine, block)
    }
}

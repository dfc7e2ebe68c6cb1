/*
 * Waits the provider's delay, runs the optional shutdown callback, stops the handler if delayed,
 * then marks the controller shut down and cancels and clears its job and scope.
 */
package unnamed

suspend fun shutdownDelayLambda(controller: ShutdownController) {
    val delayMillis = (Checks.get(controller, ShutdownKeys.DELAY) as DelayProvider).b()
    PointerMath.delay(delayMillis)
    val callback = controller.onShutdown
    if (callback != null) callback.invoke()
    if (controller.delayed) {
        ((Checks.get(controller, ShutdownKeys.HANDLER) as StateHolder) as ShutdownHandler).stop(0)
    }
    controller.isShutdown = true
    val job = controller.job
    if (job != null) job.cancel(null)
    controller.job = null
    controller.shutdownScope = null
}

/*
 * Suspending wrapper that runs process on the receiving StateMachine.
 */
package unnamed

suspend fun StateMachine.invokeWithReceiverCoroutine() {
    process()
}

/*
 * Suspends on the receiver's start() and returns whatever it returns.
 */
package unnamed

suspend fun StateMachine.scopeRunner() = start()

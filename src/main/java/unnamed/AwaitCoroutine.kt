/*
 * Suspends the caller until the state machine's await call completes.
 */
package unnamed

private suspend fun CoroutineScope.awaitStateMachine(stateMachine: StateMachine) {
    stateMachine.await()
}

/*
 * Runs a PagingBlock built with null on this PagingState at Priority.Default.
 */
package unnamed

private suspend fun PagingState.runWithDefaultPriority() {
    runWithPriority(Priority.Default, PagingBlock(null))
}

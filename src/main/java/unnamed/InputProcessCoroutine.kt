/*
 * Delegates to collectTo with the given scope and suspends until that call returns.
 */
package unnamed

suspend fun PagingCoroutine.inputProcessCoroutine(scope: vu1) = collectTo(scope)

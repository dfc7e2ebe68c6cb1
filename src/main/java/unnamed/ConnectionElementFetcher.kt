/*
 * Suspends on source.fetchElement() and assigns the result to the holder's element, replacing any
 * earlier one.
 */
package unnamed

/**
 * 从 [source] 中获取元素并存储到 [connection].
 * */
class ConnectionElementFetcher(
    private val connection: ElementHolder,
    private val source: ConnectionSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connection.element = source.fetchElement()
    }
}

/*
 * Fetches startup data from the store's current data source with a new FetchRequest and returns
 * the fetch result.
 */
package unnamed

class CollectFlowLambda(private val store: StartupDataStore) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        val startupDataFlow = store.dataSource.value as StartupDataSource
        val collector = FetchRequest(null)
        return startupDataFlow.fetch(collector)
    }
}

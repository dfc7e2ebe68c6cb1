/*
 * Passes the item it is invoked with to storage.collectInto.
 */
package unnamed

class StoreCollectCoroutine(
    private val storage: StartupDataStore<*>,
) : suspend (StoreItem) -> Unit {
    override suspend operator fun invoke(item: StoreItem) {
        storage.collectInto(item)
    }
}

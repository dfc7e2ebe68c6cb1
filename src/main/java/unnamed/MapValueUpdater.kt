/*
 * Applies one change to the map wrapper: null removes the key's entry after calling ensureMutable,
 * and any other value is stored with put.
 */
package unnamed

class MapValueUpdater(
    private val value: Any?,
    private val key: StoreKey,
) : suspend (MutableMapWrapper) -> Unit {
    override suspend fun invoke(map: MutableMapWrapper) {
        value.let {
            if (it == null) {
                key.entry.let { k ->
                    map.ensureMutable()
                    map.map.remove(k)
                }
            } else {
                map.put(key.entry, it)
            }
        }
    }
}

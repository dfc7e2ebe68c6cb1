/*
 * Reads startup data with its version; any failure is wrapped in a ResultFailure with a newly
 * fetched version, and the flag is returned too.
 */
package unnamed

class CatchingVersionResult(
    private val startupDataStore: StartupDataStore,
    private val getVersion: suspend (Boolean) -> Int
) {
    suspend fun invoke(intValue: Boolean): ValuePair {
        val result = try {
            startupDataStore.readWithVersion(intValue, getVersion)
        } catch (e: Throwable) {
            // If getVersion throws here as well, that exception escapes invoke.
            ResultFailure(e, getVersion(intValue))
        }
        return ValuePair(result, intValue)
    }
}

/*
 * Reads startup state from the store with its first argument true, pairing the result with true.
 * If reading throws, it instead pairs a ReadErrorState carrying the error and the version fetched
 * with requireLock.
 */
package unnamed

class VersionCheckWithLockContinuation(
    private val store: StartupDataStore,
    private val getVersion: suspend (Boolean) -> Int,
    private val requireLock: Boolean
) {

    suspend fun run(): Pair<ReadState, Boolean> {
        return Pair(
            try {
                val store = store
                val getVersion = getVersion
                val v = store.readState(true, getVersion)
                v
            } catch (e: Throwable) {
                val getVersion = getVersion
                val requireLock = requireLock
                ReadErrorState(e, getVersion(requireLock))
            }, true
        )
    }
}

/*
 * Lets an updater change the held data under a lock, but only before initialization is complete,
 * and returns whatever the holder ends up with.
 */
package unnamed

/**
 * Initiator of data store
 */
class DataStoreInitializer< T>(
    private val mutex: Releasable,
    private val initialized: InitializedFlag,
    private val dataHolder: EventHolder<T>,
    private val storage: StartupDataStore<T>,
) : DataStoreApi<T> {
    override suspend fun updateData(updater: DataUpdater<T>): T {
        mutex.lock()
        try {
            if (initialized.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete.",
                )
            }

            val currentData = dataHolder.element
            val newData = updater.invoke(currentData)
            // Only write when the new data differs from the current data
            if (newData != dataHolder.element) {
                // The write comes first, so if it throws, the holder is never changed and keeps
                // the old data.
                storage.write(newData, false)
                dataHolder.element = newData
            }

            return dataHolder.element
        } finally {
            // Unlocking in finally releases the lock even when the updater or the write throws.
            mutex.unlock(null)
        }
    }
}

/*
 * Loads the first DataStore snapshot into PreferencesCache.cache keyed by preference name; read IO
 * errors become empty preferences, other failures are reported, and loaded is completed
 * regardless.
 */
package unnamed

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

internal suspend fun DataStoreLoadCoroutine() {
            try {
                PreferencesCache.dataStore
                    .data
                    .catch { DataStoreErrorCoroutine(this,it) }
                    .first()
                    .asMap()
                    .mapKeys { it.key.name }
                    .let { map ->
                        PreferencesCache.cache.updateAndGet { map }
                    }
            } catch (err: Exception) {
                PreferencesCache.errorReporter.report(err)
            } finally {
                // Runs even on failure, so anything awaiting loaded is never left hanging.
                PreferencesCache.loaded.complete(Unit)
            }
        }

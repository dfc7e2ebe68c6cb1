package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

/**
 * Emitting empty preferences lets first() still return a value after an IO failure.
 */
suspend fun DataStoreErrorCoroutine(collector:FlowCollector<Preferences>, error: Throwable) {
                // Read failures fall back to empty preferences, anything else is rethrown
                if (error is IOException) {
                    PreferencesCache.errorReporter.report(error)
                    collector.emit(emptyPreferences())
                } else throw error
            }

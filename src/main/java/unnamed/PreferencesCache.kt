/*
 * Process-wide preference cache in front of a DataStore. Reads come only from the in-memory map,
 * so they never wait for storage. put updates the map at once and writes through to the data store
 * later on the IO scope. dataStore must be set before the first put, because the launched write
 * reads it.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * The app's preferences, held once per process: BaseApplication.onCreate puts the data store here
 * and launches DataStoreLoadCoroutine on [scope], which copies the first snapshot into [cache]
 * (keys as plain names) and then completes [loaded].
 */
object PreferencesCache {
    /** Set once by BaseApplication.onCreate; null until then. */
    lateinit var dataStore: DataStore<Preferences>

    /** Preference loading runs on IO; a failed load does not cancel the scope. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Last loaded snapshot, preference name to value; empty until the first load. */
    @JvmField
    val cache: AtomicReference<Map<String, Any>> = AtomicReference(emptyMap())

    /** Completed after the first load, also when it failed. */
    @JvmField
    val loaded: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * Logs at warning level through Log.w with the "PreferencesCache" tag.
     */
    @JvmField
    val errorReporter: ErrorReporter = ErrorReporter("PreferencesCache")

    /** The cached value of preference [name], or [defaultValue] when it is unset. */
    @JvmStatic
    fun get(name: String, defaultValue: Any?): Any? = cache.get()[name] ?: defaultValue

    /** Sets preference [name] in the cache at once and writes it to the data store on [scope]. */
    @JvmStatic
    fun put(name: String, value: Any) {
        // Builds a new map with the entry added or replaced and swaps it in atomically, retrying
        // under contention, so a reader holding the old snapshot never sees it change.
        cache.updateAndGet { it + (name to value) }
        // The cache already holds the value before this write runs, so a get right after put
        // returns it even if the write has not finished.
        scope.launch {
            // Only Int, Long, Boolean and Float keep their type on disk; anything else is stored
            // as its string, so a Double 1.5 is saved as "1.5".
            dataStore.edit { prefs ->
                when (value) {
                    is Int -> prefs[intPreferencesKey(name)] = value
                    is Long -> prefs[longPreferencesKey(name)] = value
                    is Boolean -> prefs[booleanPreferencesKey(name)] = value
                    is Float -> prefs[floatPreferencesKey(name)] = value
                    else -> prefs[stringPreferencesKey(name)] = value.toString()
                }
            }
        }
    }

    /** Logs failures of preference reads; they are not fatal. */
    class ErrorReporter(private val tag: String) {
        fun report(error: Throwable) {
            Log.w(tag, "preferences read failed", error)
        }
    }
}

package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A stored setting: its name and the value read when nothing was stored. */
class PrefKey<T>(@JvmField val name: String, @JvmField val defaultValue: T)

/** The settings the picture wall reads (only the members the built code uses). */
object PrefKeys {
    /** The highest HmPic sort value seen on the wall's first page. */
    @JvmField
    val latestPicSort = PrefKey("latest_pic_sort", 0)

    /** How many times an opera page was opened while notifications were off. */
    @JvmField
    val OPEN_COUNT = PrefKey("opera_open_count", 0)

    /** Whether the system notification permission was already requested once. */
    @JvmField
    val NOTIFICATION_ASKED = PrefKey("notification_permission_asked", false)

    /** When the in-app notification prompt was last shown (milliseconds, as text). */
    @JvmField
    val LAST_PROMPT_TIME = PrefKey("notification_prompt_time", "0")
}

/**
 * The app's settings (only the members the built code uses). Values live for the process; the
 * integrator joins this to the app's preference store (AppPreferences / DataStore).
 */
object Prefs {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: PrefKey<T>, defaultValue: T): T = (values[key.name] as T?) ?: defaultValue

    @JvmStatic
    fun <T : Any> put(key: PrefKey<T>, value: T) {
        values[key.name] = value
    }
}

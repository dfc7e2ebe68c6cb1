package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A stored setting: its name and the value read when nothing was stored. */
class PrefKey<T>(@JvmField val name: String, @JvmField val defaultValue: T)

/** The settings the picture wall reads (only the members the built code uses). */
object PrefKeys {
    /** The highest HmPic sort value seen on the wall's first page. */
    @JvmField
    val latestPicSort = PrefKey("latest_pic_sort", 0)
}

/**
 * The app's settings (only the members the built code uses). Values live for the process; the
 * integrator joins this to the app's preference store (AppPreferences / DataStore).
 */
object Prefs {
    private val values = ConcurrentHashMap<String, Any>()

    /** Whether news tabs are offered (the online switch "searchNews"). */
    @JvmField
    val SHOW_NEWS = PrefKey("should_search_news", false)

    /** Above 0 video tabs are offered (the online switch "showVideos"). */
    @JvmField
    val SHOW_VIDEO = PrefKey("should_show_videos", 0)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: PrefKey<T>, defaultValue: T): T = (values[key.name] as T?) ?: defaultValue

    @JvmStatic
    fun <T : Any> put(key: PrefKey<T>, value: T) {
        values[key.name] = value
    }
}

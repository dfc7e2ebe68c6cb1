/*
 * Declares typed preference keys, each with its default, and a thin store that reads and writes
 * them through Prefs. appPrefs names the same store at top level.
 */
package unnamed

/** The settings the home feed reads (only the members the built code uses). */
object AppPrefs {
    /** 2 = the home videos show web videos only. */
    @JvmField val hmPref = PrefKey("hmPref", 0)
    /** Set until the first video load, which then orders by play count once. */
    @JvmField val left_ = PrefKey("left_", true)
    /** True until the first home refresh. */
    @JvmField val pendingFirstLoad = PrefKey("pendingFirstLoad", true)
    /** Whether the face-merge section is shown. */
    @JvmField val showRanking = PrefKey("showRanking", true)
    /** The first refresh with the face-merge section sorts by read count once. */
    @JvmField val sortByReadCountOnce = PrefKey("sortByReadCountOnce", true)
    /** Above 0 the home shows its video section. */
    @JvmField val countSetting = PrefKey("countSetting", 1)
    /** The home entrances as a JSON list of HomeEntrance; blank = the built-in ones. */
    @JvmField val homeEntrances = PrefKey("homeEntrances", "")
}

/** The settings store the home feed reads and writes (the app's Prefs). */
object AppPrefStore {
    /**
     * Passes both the key and the caller's defaultValue to Prefs.get, and the result keeps the
     * key's type T.
     */
    fun <T> get(key: PrefKey<T>, defaultValue: T): T = Prefs.get(key, defaultValue)

    /**
     * T is bound to Any, so a null value cannot be stored through this method.
     */
    fun <T : Any> set(key: PrefKey<T>, value: T) = Prefs.put(key, value)
}

/**
 * A top-level alias of AppPrefStore, not a second store.
 */
val appPrefs = AppPrefStore

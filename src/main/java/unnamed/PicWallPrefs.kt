package unnamed

/** A stored setting: its name and the value read when nothing was stored. */
class PrefKey<T>(@JvmField val name: String, @JvmField val defaultValue: T)

/** The settings the picture wall reads (only the members the built code uses). */
object PrefKeys {
    /** The highest HmPic sort value seen on the wall's first page. */
    @JvmField
    val latestPicSort = PrefKey("latest_pic_sort", 0)

    /** The push device token sent with feedback (the old SharedPreferences key, migrated as is). */
    @JvmField
    val PUSH_ID = PrefKey("umeng_device_token", "")
    /** Nonzero turns on the video entry of the settings page outside China. */
    @JvmField
    val FLAG = PrefKey("flag", 0)
    /** How many times an opera page was opened while notifications were off. */
    @JvmField
    val OPEN_COUNT = PrefKey("opera_open_count", 0)

    /** Whether the system notification permission was already requested once. */
    @JvmField
    val NOTIFICATION_ASKED = PrefKey("notification_permission_asked", false)

    /** When the in-app notification prompt was last shown (milliseconds, as text). */
    @JvmField
    val LAST_PROMPT_TIME = PrefKey("notification_prompt_time", "0")
    /** Set once the web screen's tip has been closed; the tip is not shown again. */
    @JvmField
    val WEB_TIP_CLOSED = PrefKey("web_tip_closed", false)

    /** The youth-mode PIN (four digits) that PswActivity sets and checks. */
    @JvmField
    val PIN_CODE = PrefKey("youth_pin", "")

    /** Youth mode is on: set with the PIN, cleared by a correct check. */
    @JvmField
    val LOCK_ENABLED = PrefKey("youth", false)

    /** The online switch "showFaceAI": whether the picture pager offers its face option. */
    @JvmField
    val FACE_SWITCH = PrefKey("show_face_ai", false)

    /** The video list's tabs, saved as JSON (empty: the built-in tabs). */
    @JvmField
    val TAB_CONFIG = PrefKey("video_types", "")

    /** Until the video list is first opened: then its hot tab (type id 1) is selected once. */
    @JvmField
    val SELECT_HOT_TAB_ONCE = PrefKey("video_first", true)

    /** The face-off screen's filter tags as JSON (a list of FaceMergeTag); "" uses the built-in list. */
    @JvmField
    val FACE_FILTER_TAGS = PrefKey("facemerge_model_tags", "")
}

/** The app's settings (only the members the built code uses), kept in the preference data store. */
object Prefs {
    /** Whether news tabs are offered (the online switch "searchNews"). */
    @JvmField
    val SHOW_NEWS = PrefKey("should_search_news", false)

    /** Above 0 video tabs are offered (the online switch "showVideos"). */
    @JvmField
    val SHOW_VIDEO = PrefKey("should_show_videos", 0)

    /** 0 lets a user without a verified phone number publish (the online config's sfLevel). */
    @JvmField
    val REQUIRE_PHONE_BINDING = PrefKey("sf_level", 1)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: PrefKey<T>, defaultValue: T): T = PreferencesCache.get(key.name, defaultValue) as T

    @JvmStatic
    fun <T : Any> put(key: PrefKey<T>, value: T) = PreferencesCache.put(key.name, value)
}

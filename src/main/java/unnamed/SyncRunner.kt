/*
 * Applies a freshly fetched OnlineConfig. It keeps the config in a process-wide field and copies
 * each setting into Prefs or PreferencesCache. The plain settings are stored first, then the
 * reviewing version, then the parsed feature switches, so a failure among the switches leaves
 * everything before it stored.
 */
package unnamed

import com.telnovan.huangmei.data.model.FeatureSwitch
import com.telnovan.huangmei.data.model.OnlineConfig

object SyncRunner {
    /** The online config fetched last in this process; null until a fetch succeeds. */
    @JvmStatic
    @Volatile
    var onlineConfig: OnlineConfig? = null
        private set

    /**
     * Keeps the fetched online config for the rest of the process and stores its settings where
     * the screens read them (the older applyOnlineConfig's keys): empty tag strings keep the stored
     * tags, a stored reviewing version of -1 is kept, and a bad feature-switch string stops at the
     * first value it cannot give.
     */
    @JvmStatic
    fun saveConfig(config: OnlineConfig) {
        onlineConfig = config
        if (config.facemergeModelTags.isNotEmpty()) {
            Prefs.put(PrefKeys.FACE_FILTER_TAGS, config.facemergeModelTags)
        }
        if (config.videoTypeTags.isNotEmpty()) {
            Prefs.put(PrefKeys.TAB_CONFIG, config.videoTypeTags)
        }
        PreferencesCache.put("home_keyword", config.homeKeyword)
        PreferencesCache.put("home_search_keyword", config.homeSearchKeyword)
        Prefs.put(Prefs.REQUIRE_PHONE_BINDING, config.sfLevel)
        PreferencesCache.put("show_mps", config.showMps)
        PreferencesCache.put("user_agreement", config.userAgreement)
        Prefs.put(AppPrefs.homeEntrances, config.homeIcons)
        PreferencesCache.put("ad_threshold", config.adThreshold)
        // A stored -1 is never overwritten by a later fetch. An unset key reads as 0 and so takes
        // the fetched value.
        if (PreferencesCache.get("reviewing_version_code", 0) != -1) {
            PreferencesCache.put("reviewing_version_code", config.reviewingAppVersion)
        }
        try {
            // Gson returns null for a null or empty fs string, so the first read below throws. The
            // catch then ends storing at that point, as with malformed JSON.
            val fs = GsonProvider.get().fromJson(config.fs, FeatureSwitch::class.java)
            Prefs.put(PrefKeys.FACE_SWITCH, fs.showFaceAI)
            PreferencesCache.put("should_show_artist_flower", fs.showArtistFlower)
            PreferencesCache.put("ad_gap_time_second", fs.adGapTimeSecond)
            PreferencesCache.put("should_show_splash_ad", fs.showSplashAd)
            Prefs.put(Prefs.SHOW_VIDEO, fs.showVideos)
            Prefs.put(Prefs.SHOW_NEWS, fs.searchNews)
            PreferencesCache.put("should_gather_s_info", fs.gatherSInfo)
        } catch (e: Exception) {
        }
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * State of the settings page: which rows the channel shows ([MenuConfig]), the signed-in user's
 * name and avatar, and the switches, which are kept in the app's preferences.
 */
class SettingsViewModel(private val config: MenuConfig) : ViewModel() {

    /** Whether the system lets the app post notifications; set by the page on resume. */
    @JvmField
    var notificationPermitted: Boolean = true

    /** Source of the flowers the user gave today, shown on the profile card. */
    val ratingRepository = RatingBmobRepository()

    @JvmField
    val state: MutableStateFlow<UiState8> = MutableStateFlow(readState())

    private fun menuItems(): List<SettingItem> = buildList {
        if (config.showMina) add(SettingItem(SettingItemType.MINA))
        if (config.showYouth) add(SettingItem(SettingItemType.YOUTH))
        add(SettingItem(SettingItemType.NOTIFICATION))
        add(SettingItem(SettingItemType.CHINESE_SCRIPT))
        if (config.showMineVideo) add(SettingItem(SettingItemType.MINE_VIDEO))
        add(SettingItem(SettingItemType.FONT))
        add(SettingItem(SettingItemType.RATING))
        if (config.showFeedback) add(SettingItem(SettingItemType.FEEDBACK))
        if (config.showShare) add(SettingItem(SettingItemType.SHARE))
        if (config.showPersonalization) add(SettingItem(SettingItemType.PERSONALIZATION))
        add(SettingItem(SettingItemType.ABOUT))
    }

    private fun readState(): UiState8 = UiState8(
        menuItems(),
        0,
        null,
        null,
        (PreferencesCache.get(KEY_YOUTH, false) as Boolean),
        (PreferencesCache.get(KEY_PERSONALIZATION, true) as Boolean),
        (PreferencesCache.get(KEY_CONTENT_LANGUAGE, 0) as Int) >= 2,
        notificationPermitted && (PreferencesCache.get(KEY_NOTIFICATION, true) as Boolean),
        config.showArtistFlower,
    )

    /** Re-reads the switches from the preferences, keeping the user fields. */
    fun updateSettings() {
        val stored = readState()
        state.update { current ->
            UiState8(
                current.menuItems, current.todayRatingCount, current.userName, current.avatarUrl,
                stored.youthModeEnabled, stored.personalizationEnabled, stored.traditionalContent,
                stored.notificationSwitchChecked, stored.showArtistFlower,
            )
        }
    }

    /** Rebuilds the rows, for a channel or flag change since the page was made. */
    fun refresh() {
        state.update { current ->
            UiState8.copy(current, menuItems(), 0, null, null, false, false, false, false, 510)
        }
    }

    fun setNotificationEnabled(enabled: Boolean) {
        PreferencesCache.put(KEY_NOTIFICATION, enabled)
        updateSettings()
    }

    fun setPersonalizationEnabled(enabled: Boolean) {
        PreferencesCache.put(KEY_PERSONALIZATION, enabled)
        updateSettings()
    }

    /** Stores the user's script choice: 1 simplified, 3 traditional (odd values are the user's own choice). */
    fun setTraditional(traditional: Boolean) {
        PreferencesCache.put(KEY_CONTENT_LANGUAGE, if (traditional) 3 else 1)
        updateSettings()
    }

    companion object {
        const val KEY_YOUTH = "youth"
        const val KEY_PERSONALIZATION = "personalization"
        const val KEY_CONTENT_LANGUAGE = "content_language"
        const val KEY_NOTIFICATION = "notification"
    }
}

package unnamed;

/** The kinds of rows on the settings page, in the order SettingsFragment.renderSettingItem switches on. */
public enum SettingItemType {
    MINA,
    YOUTH,
    NOTIFICATION,
    CHINESE_SCRIPT,
    MINE_VIDEO,
    FONT,
    RATING,
    FEEDBACK,
    SHARE,
    PERSONALIZATION,
    ABOUT
}

package unnamed;

/** One row of the settings page. */
public final class SettingItem {
    public final SettingItemType type;

    public SettingItem(SettingItemType type) {
        type.getClass();
        this.type = type;
    }
}

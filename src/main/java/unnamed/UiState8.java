/*
 * Value object holding a menu item list, a rating count, an optional user name and avatar URL, and
 * five boolean switches. copy derives a new state under a bit mask, and equals, hashCode and
 * toString all cover the nine fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UiState8 {
    public final List menuItems;
    public final int todayRatingCount;
    public final String userName;
    public final String avatarUrl;
    public final boolean youthModeEnabled;
    public final boolean personalizationEnabled;
    public final boolean traditionalContent;
    public final boolean notificationSwitchChecked;
    public final boolean showArtistFlower;

    /**
     * Only menuItems is null-checked. userName and avatarUrl may be null, and equals and hashCode
     * handle that.
     */
    public UiState8(List menuItems, int todayRatingCount, String userName, String avatarUrl, boolean youthModeEnabled, boolean personalizationEnabled, boolean traditionalContent, boolean notificationSwitchChecked, boolean showArtistFlower) {
        menuItems.getClass();
        this.menuItems = menuItems;
        this.todayRatingCount = todayRatingCount;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.youthModeEnabled = youthModeEnabled;
        this.personalizationEnabled = personalizationEnabled;
        this.traditionalContent = traditionalContent;
        this.notificationSwitchChecked = notificationSwitchChecked;
        this.showArtistFlower = showArtistFlower;
    }

    /**
     * Each set bit keeps the field from state: 1 menuItems, 2 todayRatingCount, 4 userName, 8
     * avatarUrl, 16 youthModeEnabled, 32 personalizationEnabled, 64 traditionalContent, 128
     * notificationSwitchChecked, 256 showArtistFlower. E.g. mask 511 reproduces state, and mask
     * 510 changes only menuItems.
     */
    public static UiState8 copy(UiState8 state, List menuItems, int todayRatingCount, String userName, String avatarUrl, boolean youthModeEnabled, boolean personalizationEnabled, boolean traditionalContent, boolean showArtistFlower, int mask) {
        if ((mask & 1) != 0) {
            menuItems = state.menuItems;
        }
        if ((mask & 2) != 0) {
            todayRatingCount = state.todayRatingCount;
        }
        if ((mask & 4) != 0) {
            userName = state.userName;
        }
        if ((mask & 8) != 0) {
            avatarUrl = state.avatarUrl;
        }
        if ((mask & 16) != 0) {
            youthModeEnabled = state.youthModeEnabled;
        }
        if ((mask & 32) != 0) {
            personalizationEnabled = state.personalizationEnabled;
        }
        if ((mask & 64) != 0) {
            traditionalContent = state.traditionalContent;
        }
        // notificationSwitchChecked has no parameter. With bit 128 set it is kept from state;
        // otherwise the copy gets false.
        boolean notificationSwitchChecked = false;
        if ((mask & 128) != 0) {
            notificationSwitchChecked = state.notificationSwitchChecked;
        }
        if ((mask & 256) != 0) {
            showArtistFlower = state.showArtistFlower;
        }
        // The null check follows the mask, so a null menuItems argument passes when bit 1 is set.
        state.getClass();
        menuItems.getClass();
        return new UiState8(menuItems, todayRatingCount, userName, avatarUrl, youthModeEnabled, personalizationEnabled, traditionalContent, notificationSwitchChecked, showArtistFlower);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState8)) {
            return false;
        }
        UiState8 state = (UiState8) obj;
        if (!Intrinsics.areEqual(this.menuItems, state.menuItems)) {
            return false;
        }
        if (this.todayRatingCount != state.todayRatingCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, state.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, state.avatarUrl)) {
            return false;
        }
        if (this.youthModeEnabled != state.youthModeEnabled) {
            return false;
        }
        if (this.personalizationEnabled != state.personalizationEnabled) {
            return false;
        }
        if (this.traditionalContent != state.traditionalContent) {
            return false;
        }
        if (this.notificationSwitchChecked != state.notificationSwitchChecked) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch ends the check.
        return this.showArtistFlower == state.showArtistFlower;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through the UrlBuilder and ArgPacker helpers,
        // starting from menuItems times 31. Null strings add 0.
        int hashCode = this.menuItems.hashCode() * 31;
        int b = UrlBuilder.mixInt(this.todayRatingCount, hashCode, 31);
        String name = this.userName;
        int i = (b + (name == null ? 0 : name.hashCode())) * 31;
        String avatar = this.avatarUrl;
        int e = ArgPacker.hashBoolean(ArgPacker.hashBoolean(ArgPacker.hashBoolean(ArgPacker.hashBoolean((i + (avatar != null ? avatar.hashCode() : 0)) * 31, 31, this.youthModeEnabled), 31, this.personalizationEnabled), 31, this.traditionalContent), 31, this.notificationSwitchChecked);
        return Boolean.hashCode(this.showArtistFlower) + e;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(menuItems=");
        sb.append(this.menuItems);
        sb.append(", todayRatingCount=");
        sb.append(this.todayRatingCount);
        sb.append(", userName=");
        // The helpers receive each value together with the label of the field that follows it.
        UrlBuilder.appendStrings(sb, this.userName, ", avatarUrl=", this.avatarUrl, ", youthModeEnabled=");
        ArgPacker.appendFields(sb, this.youthModeEnabled, ", personalizationEnabled=", this.personalizationEnabled, ", traditionalContent=");
        ArgPacker.appendFields(sb, this.traditionalContent, ", notificationSwitchChecked=", this.notificationSwitchChecked, ", showArtistFlower=");
        return ResultFailure.appendBoolean(sb, this.showArtistFlower, ")");
    }
}

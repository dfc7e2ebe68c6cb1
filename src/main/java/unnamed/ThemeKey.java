/*
 * Pairs a Resources.Theme with a resource id as a value key. Two keys are equal when both the
 * theme and the id match, and hashCode and toString follow those same two fields.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public final Resources.Theme theme;
    public final int id;

    public ThemeKey(int id, Resources.Theme theme) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ThemeKey) {
                ThemeKey themeKey = (ThemeKey) obj;
                if (ComposeKt.areEqual(this.theme, themeKey.theme) && this.id == themeKey.id) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null theme throws NullPointerException here. The hash is id + 31 × theme hash, so id 5
        // with a theme hash of 2 gives 67.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(theme=" + this.theme + ", id=" + this.id + ')';
    }
}

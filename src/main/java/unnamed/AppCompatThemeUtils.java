/*
 * Reads colors and color state lists from a Context's theme, and checks whether the theme defines
 * one required attribute. getDisabledThemeColor uses both lookups: it prefers the disabled entry
 * of a stateful list, and otherwise scales the plain color's alpha by a float resolved from the
 * theme. Both lookups write the requested attribute into the shared static TEMP_ATTRS slot just
 * before each query, while the TypedValue used for the float is kept per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R$styleable;

public abstract class AppCompatThemeUtils {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * A negative attribute id in a state set matches when that state is absent, so this set means
     * "not enabled".
     */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    /**
     * Filled lazily by getDisabledThemeColor, so each thread allocates one TypedValue and reuses
     * it on later calls.
     */
    public static final ThreadLocal<TypedValue> THREAD_LOCAL_VALUE = new ThreadLocal<>();
    public static final int[] TEMP_ATTRS = new int[1];

    public static void checkAppCompatTheme(View view, Context context) {
        final TypedArray a = context.obtainStyledAttributes(R$styleable.j);
        try {
            // Only logs and returns; a missing value throws nothing, and the finally block still
            // recycles the array.
            if (!a.hasValue(117)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int color) {
        ColorStateList csl = getThemeColorStateList(context, color);
        // A stateful list is asked for its disabled entry, falling back to its default color when
        // no entry matches.
        if (csl != null && csl.isStateful()) {
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        }
        int color2 = getThemeColor(context, color);
        TypedValue value = THREAD_LOCAL_VALUE.get();
        if (value == null) {
            value = new TypedValue();
            THREAD_LOCAL_VALUE.set(value);
        }
        // The resolved float multiplies the base color's alpha: an opaque color with alpha 255 and
        // a float of 0.5 gives round(127.5) = 128.
        context.getTheme().resolveAttribute(16842803, value, true);
        float disabledAlpha = value.getFloat();
        return nk0.h(color2, Math.round(Color.alpha(color2) * disabledAlpha));
    }

    public static int getThemeColor(Context context, int attr) {
        TEMP_ATTRS[0] = attr;
        final TypedArray a = context.obtainStyledAttributes(null, TEMP_ATTRS);
        try {
            // Yields 0 when the theme does not define the attribute.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        TEMP_ATTRS[0] = attr;
        final TypedArray a = context.obtainStyledAttributes(null, TEMP_ATTRS);
        try {
            // A resource reference is resolved first through e92.A; with no reference, or when
            // that returns null, the TypedArray's own getColorStateList is used, and that may
            // return null.
            if (a.hasValue(0)) {
                int resourceId = a.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList colorStateListFromResId = e92.A(context, resourceId);
                    if (colorStateListFromResId != null) {
                        return colorStateListFromResId;
                    }
                }
            }
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}

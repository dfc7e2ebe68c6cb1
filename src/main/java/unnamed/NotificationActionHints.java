/*
 * Static helpers: one adds a text-change type to an accessibility event based on a node's config,
 * and two set a hint of 0 on a notification action builder.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;

public abstract class NotificationActionHints {
    public static final void updateTextChangeTypes(hi5 node, AccessibilityEvent accessibilityEvent) {
        ci5 config = node.d;
        // When no value is stored under mi5.M, bit 1 is ORed into the existing change types if
        // mi5.I has a value; when a value is present, v82.h() is called instead.
        Object obj = config.a.g(mi5.M);
        if (obj == null) {
            Object changes = config.a.g(mi5.I);
            accessibilityEvent.setTextChangeTypes(((yb6) changes != null ? 1 : 0) | accessibilityEvent.getTextChangeTypes());
            return;
        }
        v82.h();
    }

    public static void setEmphasis(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static void setStyle(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }
}

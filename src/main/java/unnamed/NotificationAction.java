/*
 * One notification action: icon, truncated title, pending intent and a new empty extras bundle,
 * with generated replies allowed and showsUserInterface set. The constructor first resolves the
 * icon's type from IconCompat, and only for type 2 copies the icon's resource id into iconResId.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction
{
    public final PendingIntent actionIntent;
    public final boolean allowGeneratedReplies;
    public final Bundle extras;
    public IconCompat icon;
    public int iconResId;
    public boolean showsUserInterface;
    public final CharSequence title;
    
    public NotificationAction(final IconCompat icon, CharSequence truncateText, final PendingIntent actionIntent) {
        final Bundle extras = new Bundle();
        this.showsUserInterface = true;
        this.icon = icon;
        final int a = icon.mType;
        int type = a;
        // A stored type of -1 is resolved from mObj1: API 28 and later use
        // HandlerCompat.getIconType, and earlier releases call its getType method by reflection.
        if (a == -1) {
            final Object b = icon.mObj1;
            if (Build.VERSION.SDK_INT >= 28) {
                type = HandlerCompat.getIconType(b);
            }
            else {
                try {
                    type = (int)b.getClass().getMethod("getType", (Class[])new Class[0]).invoke(b, new Object[0]);
                }
                catch (final NoSuchMethodException ex) {
                    Log.e("IconCompat", "Unable to get icon type " + b, (Throwable)ex);
                    type = -1;
                }
                catch (final IllegalAccessException ex2) {
                    Log.e("IconCompat", "Unable to get icon type " + b, (Throwable)ex2);
                    type = -1;
                }
                catch (final InvocationTargetException ex3) {
                    Log.e("IconCompat", "Unable to get icon type " + b, (Throwable)ex3);
                    type = -1;
                }
            }
        }
        // Only type 2 yields a resource id; for any other type iconResId keeps its default of 0.
        if (type == 2) {
            this.iconResId = icon.getResId();
        }
        this.title = NotificationCompatBuilder.truncateText(truncateText);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
    }
}

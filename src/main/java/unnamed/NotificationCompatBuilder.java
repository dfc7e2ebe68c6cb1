/*
 * Collects notification settings in public fields and in a template Notification, then build()
 * copies them onto a platform Notification.Builder for the given channel. build() follows a fixed
 * order: template fields, large icon, converted actions, people, wearable actions written into car
 * extension extras, channel and SDK-level adjustments, silent mode, and finally media style.
 * setFlag edits the template's flags, which build() later reads. setLargeIcon converts a Bitmap
 * ahead of time, and setMediaSession links a holder back to this builder.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.prinolio.yue.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotificationCompatBuilder {

    public CharSequence contentTitle;
    public CharSequence contentText;

    public PendingIntent contentIntent;

    public IconCompat largeIcon;

    public boolean usesChronometer;

    public MultiTypeHolder mediaSession;

    public String groupKey;

    public Bundle extras;

    /**
     * When true, build() clears vibration and sound, drops default flags 1 and 2 from the
     * template, uses group "silent" if no group key is set, and sets group alert behavior 1.
     */
    public boolean mSilent;

    /**
     * Holds NotificationAction items. build() fills in a missing icon from iconResId and stores it
     * back on the action.
     */
    public final ArrayList actions = new ArrayList<>();
    /**
     * If this list holds any element, build() calls Unreachable.fail and returns null, on every
     * SDK level.
     */
    public final ArrayList persons = new ArrayList<>();

    /**
     * Each action is serialized into the "invisible_actions" bundle under "android.car.EXTENSIONS"
     * in build().
     */
    public final ArrayList wearableActions = new ArrayList<>();

    public boolean showWhen = true;

    /**
     * Passed to setVisibility in build().
     */
    public int intValue = 0;

    /**
     * Applied only on SDK 31 and above, and only when it is nonzero.
     */
    public int foregroundBehavior = 0;

    /**
     * Template that build() reads when, icon, sound, lights, vibrate, flags and defaults from.
     * Silent mode in build() also changes its defaults.
     */
    public final Notification notification = new Notification();
    public final Context context;
    public final String channelId;
    /**
     * Each entry is cast to String and passed to addPerson.
     */
    public final ArrayList people;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp defaults to construction time. An audio stream type of -1 is the
        // platform's value for the default stream.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.people = new ArrayList<>();
    }

    /**
     * Returns null unchanged. Text longer than 5120 chars is cut to its first 5120, so 6000 chars
     * become 5120, while 5120 or fewer are returned as is.
     */
    public static CharSequence truncateText(CharSequence text) {
        if (text == null) {
            return text;
        }
        return text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public final void setFlag(int flag, boolean set) {
        if (set) {
            notification.flags |= flag;
        } else {
            // (~flag) & flags equals flags & ~flag, which clears just those bits. For example,
            // flags 0x1A with flag 0x10 gives 0x0A.
            notification.flags &= (~flag) & notification.flags;
        }
    }

    public final void setLargeIcon(Bitmap bitmap) {
        // Passing null clears any previously set large icon.
        this.largeIcon = bitmap == null ? null : toIconCompat(bitmap);
    }

    /**
     * Links the holder both ways. The recursive call returns at once because mediaSession already
     * equals p1, so this cannot loop.
     */
    public final void setMediaSession(MultiTypeHolder p1) {
        if (this.mediaSession != p1) {
            this.mediaSession = p1;
            if ((NotificationCompatBuilder) p1.primary != this) {
                p1.primary = this;
                this.setMediaSession(p1);
            }
        }
    }

    public final Notification build() {
        Bundle extras2 = new Bundle();
        Context context = this.context;
        String channelId = this.channelId;
        Notification.Builder builder = new Notification.Builder(context, channelId);
        Notification notification = this.notification;
        // Flag bits 2, 8, 16 and 128 of the template become ongoing, only-alert-once, auto-cancel
        // and the full-screen high-priority argument.
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel)
                .setContent(notification.contentView)
                .setTicker(notification.tickerText, null)
                .setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0)
                .setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 16) != 0)
                .setDefaults(notification.defaults)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setContentInfo(null)
                .setContentIntent(this.contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & 128) != 0)
                .setNumber(0)
                .setProgress(0, 0, false);
        IconCompat largeIcon = this.largeIcon;
        // The stored IconCompat is converted to a platform Icon using the context.
        builder.setLargeIcon(largeIcon == null ? null : SizeFactory.toPlatformIcon(largeIcon, context));
        builder.setSubText(null)
                .setUsesChronometer(this.usesChronometer)
                .setPriority(0);
        ArrayList actions = this.actions;
        int actionCount = actions.size();
        int actionIndex = 0;
        while (actionIndex < actionCount) {
            Object item = actions.get(actionIndex);
            actionIndex++;
            NotificationAction action = (NotificationAction) item;
            IconCompat icon = action.icon;
            // A resource id of 0 means no icon. Otherwise the created icon is cached on the
            // action, so later builds reuse it.
            if (icon == null) {
                int iconResId = action.iconResId;
                if (iconResId != 0) {
                    icon = IconCompat.b(null, "", iconResId);
                    action.icon = icon;
                }
            }
            boolean allowGeneratedReplies = action.allowGeneratedReplies;
            Bundle actionExtras = action.extras;
            Icon platformIcon = icon != null ? SizeFactory.toPlatformIcon(icon, null) : null;
            CharSequence title = action.title;
            PendingIntent actionIntent = action.actionIntent;
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(platformIcon, title, actionIntent);
            Bundle actionBundle;
            // The extras are copied so the puts below do not change action.extras itself.
            if (actionExtras != null) {
                actionBundle = new Bundle(actionExtras);
            } else {
                actionBundle = new Bundle();
            }
            // allowGeneratedReplies is recorded both in the extras and on the action builder.
            actionBundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies);
            actionBundle.putInt("android.support.action.semanticAction", 0);
            // The SDK gates add up, so on SDK 37 all four hooks run on the action builder.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
                um.H(actionBuilder);
            }
            if (sdk >= 29) {
                NotificationApi29.configureAction(actionBuilder);
            }
            if (sdk >= 31) {
                NotificationApi31.configureAction(actionBuilder);
            }
            if (sdk >= 37) {
                NotificationActionHints.setEmphasis(actionBuilder);
                NotificationActionHints.setStyle(actionBuilder);
            }
            actionBundle.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface);
            actionBuilder.addExtras(actionBundle);
            builder.addAction(actionBuilder.build());
        }
        Bundle currentExtras = this.extras;
        if (currentExtras != null) {
            extras2.putAll(currentExtras);
        }
        builder.setShowWhen(this.showWhen);
        builder.setLocalOnly(false);
        builder.setGroup(this.groupKey);
        builder.setSortKey(null);
        builder.setGroupSummary(false);
        builder.setCategory(null);
        builder.setColor(0);
        // Visibility comes from intValue, which defaults to 0.
        builder.setVisibility(this.intValue);
        builder.setPublicVersion(null);
        builder.setSound(notification.sound, notification.audioAttributes);
        int sdkInt = Build.VERSION.SDK_INT;
        ArrayList people = this.people;
        ArrayList persons = this.persons;
        // Below SDK 28, any entry in persons ends build with null. personUris therefore stays
        // empty, and people is rebuilt through a CompactSet holding the URIs first, then people.
        if (sdkInt < 28) {
            int personCount = persons.size();
            List personUris = new ArrayList<>(personCount);
            Iterator personIterator = persons.iterator();
            if (personIterator.hasNext()) {
                personIterator.next().getClass();
                Unreachable.fail();
                return null;
            }
            int uriCount = personUris.size();
            int capacity = people.size() + uriCount;
            CompactSet merged = new CompactSet(capacity);
            merged.addAll(personUris);
            merged.addAll(people);
            people = new ArrayList<>(merged);
        }
        // Entries must be Strings, or the cast fails.
        if (!people.isEmpty()) {
            int peopleCount = people.size();
            int peopleIndex = 0;
            while (peopleIndex < peopleCount) {
                Object person = people.get(peopleIndex);
                peopleIndex++;
                builder.addPerson((String) person);
            }
        }
        // Each wearable action becomes a bundle keyed "0", "1" and so on. It holds an icon id from
        // compat.c() (0 without an icon), the title, the intent, an extras copy, a null
        // remoteInputs array, showsUserInterface and semanticAction 0.
        ArrayList wearable = this.wearableActions;
        if (wearable.size() > 0) {
            Bundle builderExtras = this.extras;
            if (builderExtras == null) {
                builderExtras = new Bundle();
                this.extras = builderExtras;
            }
            // Any existing car extensions bundle is kept and changed in place. Its
            // "invisible_actions" entry is replaced by the new one.
            Bundle carExtensions = builderExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            // The copy is taken before invisible_actions is added. Both then receive the same
            // invisibleActions bundle: the original goes back into this.extras and the copy into
            // extras2.
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle invisibleActions = new Bundle();
            for (int index = 0; index < wearable.size(); index++) {
                String key = Integer.toString(index);
                NotificationAction action = (NotificationAction) wearable.get(index);
                Bundle bundle = new Bundle();
                IconCompat icon;
                int iconResId;
                IconCompat compat;
                if ((icon = action.icon) == null && (iconResId = action.iconResId) != 0) {
                    compat = IconCompat.b(null, "", iconResId);
                    action.icon = compat;
                } else {
                    compat = icon;
                }
                Bundle actionExtras = action.extras;
                bundle.putInt("icon", compat != null ? compat.c() : 0);
                bundle.putCharSequence("title", action.title);
                bundle.putParcelable("actionIntent", action.actionIntent);
                Bundle actionBundle;
                if (actionExtras != null) {
                    actionBundle = new Bundle(actionExtras);
                } else {
                    actionBundle = new Bundle();
                }
                actionBundle.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
                bundle.putBundle("extras", actionBundle);
                bundle.putParcelableArray("remoteInputs", null);
                bundle.putBoolean("showsUserInterface", action.showsUserInterface);
                bundle.putInt("semanticAction", 0);
                invisibleActions.putBundle(key, bundle);
            }
            carExtensions.putBundle("invisible_actions", invisibleActions);
            carExtensionsCopy.putBundle("invisible_actions", invisibleActions);
            Bundle targetExtras = this.extras;
            if (targetExtras == null) {
                targetExtras = new Bundle();
                this.extras = targetExtras;
            }
            targetExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            extras2.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        // this.extras is passed after the car extensions are written, so they are included. It is
        // null if no extras were set and there are no wearable actions.
        builder.setExtras(this.extras);
        builder.setRemoteInputHistory((CharSequence[]) null);
        builder.setBadgeIconType(0);
        builder.setSettingsText(null);
        builder.setShortcutId(null);
        builder.setTimeoutAfter(0L);
        builder.setGroupAlertBehavior(0);
        // With a non-empty channel id, the builder's sound, defaults, lights and vibration are
        // cleared, because a channel carries these settings.
        if (!TextUtils.isEmpty(channelId)) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }
        // From SDK 28 on, any entry in persons again makes build call Unreachable.fail and return
        // null.
        int sdkLevel = Build.VERSION.SDK_INT;
        if (sdkLevel >= 28) {
            Iterator personIterator = persons.iterator();
            if (personIterator.hasNext()) {
                personIterator.next().getClass();
                Unreachable.fail();
                return null;
            }
        }
        if (sdkLevel >= 29) {
            NotificationApi29.configureBuilder(builder);
            NotificationApi29.configureBuilderExtras(builder);
        }
        if (sdkLevel >= 31) {
            int foregroundBehavior = this.foregroundBehavior;
            if (foregroundBehavior != 0) {
                NotificationApi31.setForegroundServiceBehavior(builder, foregroundBehavior);
            }
        }
        if (sdkLevel >= 36) {
            NotificationApi36.configureBuilder(builder);
        }
        if (mSilent) {
            builder.setVibrate(null);
            builder.setSound(null);
            // The compound assignment also clears bits 1 and 2 in the template's defaults, so the
            // change lasts beyond this build.
            builder.setDefaults(notification.defaults &= ~3);
            if (TextUtils.isEmpty(this.groupKey)) {
                builder.setGroup("silent");
            }
            // Group alert behavior 1 sets the platform's summary-only alerting.
            builder.setGroupAlertBehavior(1);
        }
        MultiTypeHolder mediaSession = this.mediaSession;
        if (mediaSession != null) {
            Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
            MediaSessionHolder sessionHolder = (MediaSessionHolder) mediaSession.secondary;
            // The holder's secondary slot must hold a MediaSessionHolder, whose session chain
            // leads to the platform session token for MediaStyle.
            Notification.MediaStyle style = mediaStyle.setMediaSession(((PlatformSessionImpl) sessionHolder.session.impl.compatSession.sessionImpl).token.platformToken);
            // The tertiary slot holds the action indices for the compact view. A null value leaves
            // the platform default.
            int[] compactActions = (int[]) mediaSession.tertiary;
            if (compactActions != null) {
                style.setShowActionsInCompactView(compactActions);
            }
            builder.setStyle(style);
            Bundle sessionBundle = new Bundle();
            // The session's own extras are attached under "androidx.media3.session".
            sessionBundle.putBundle("androidx.media3.session", sessionHolder.session.sessionExtras.toBundle());
            builder.addExtras(sessionBundle);
        }
        Notification result = builder.build();
        if (mediaSession != null) {
            this.mediaSession.getClass();
        }
        if (mediaSession != null) {
            Bundle resultExtras = result.extras;
        }
        return result;
    }

    private IconCompat toIconCompat(Bitmap bitmap) {
        // Below SDK 27, bitmaps larger than the resource limits are scaled down to fit, keeping
        // the aspect ratio.
        if (Build.VERSION.SDK_INT < 27) {
            Resources res = this.context.getResources();
            int maxIconWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxIconHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > maxIconWidth || bitmap.getHeight() > maxIconHeight) {
                // The smaller ratio fits both limits, and Math.max(1, ...) avoids dividing by
                // zero. For example, limits 320x320 with a 640x480 bitmap give min(0.5, 0.667) =
                // 0.5, which yields 320x240 after ceil.
                double scale = Math.min((double) maxIconWidth / (double) Math.max(1, bitmap.getWidth()), (double) maxIconHeight / (double) Math.max(1, bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil((double) bitmap.getWidth() * scale), (int) Math.ceil(scale * (double) bitmap.getHeight()), true);
            }
        }
        PorterDuff.Mode defaultTintMode = IconCompat.k;
        // IconCompat type 1 is the bitmap type, with the bitmap stored in field b.
        IconCompat icon = new IconCompat(1);
        icon.b = bitmap;
        return icon;
    }
}

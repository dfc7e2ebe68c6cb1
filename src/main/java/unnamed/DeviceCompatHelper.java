/*
 * Gathers static helpers used across the app, and none of them keep state of their own. Most wrap
 * newer platform APIs behind plain calls: back-gesture callbacks registered at overlay priority on
 * an OnBackInvokedDispatcher and later removed from that same dispatcher, editor and handwriting
 * bounds, text layout checks, per-app locales, audio device capabilities and typed Bundle or
 * Intent getters. The rest serve the app itself: opening its web pages and the app market,
 * character-table text conversion gated by the log-level setting, clipboard access, manifest
 * meta-data lookups and an MD5 hex suffix. A log helper keeps recent lines in a shared flow and
 * can also hand each line to a file writer.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.text.LineBreakConfig;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.ui.web.WebPureActivity;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class DeviceCompatHelper {
    /**
     * Both page openers start WebPureActivity with the page address under web_url and the page
     * title under web_title.
     */
    public static final void openPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, WebPureActivity.class);
        intent.putExtra("web_url", "http://www.sample-app.example/p/yue.html");
        intent.putExtra("web_title", "隐私政策");
        context.startActivity(intent);
    }

    public static final void openUserAgreement(Context context) {
        Intent intent = new Intent(context, WebPureActivity.class);
        intent.putExtra("web_url", "https://www.sample-app.example/u/jing.html");
        intent.putExtra("web_title", "用户协议");
        context.startActivity(intent);
    }

    /** Creates a back callback and registers it at overlay priority. */
    public static BackCallback createBackCallback(Object dispatcherObj, BackAction action) {
        // dispatcherObj must be an OnBackInvokedDispatcher, otherwise the cast throws
        // ClassCastException.
        final android.window.OnBackInvokedDispatcher dispatcher =
                (android.window.OnBackInvokedDispatcher) dispatcherObj;
        int priority = android.window.OnBackInvokedDispatcher.PRIORITY_OVERLAY;
        final BackCallback callback = new BackCallback(action, 1);

        dispatcher.registerOnBackInvokedCallback(priority , callback);

        // The caller must keep the returned instance, because unregistering later needs this same
        // callback and the same dispatcher.
        return callback;
    }

    /**
     * Returns an empty string for null; the text is converted only when shouldLogVerbose() reports
     * a log level above 1, and otherwise comes back unchanged.
     */
    public static final String decryptString(String text) {
        if(text == null) {
            return "";
        } else {
            String result;
            if(shouldLogVerbose()) {
                // Disk reads are allowed on this thread while the table loads, and the previous
                // policy is restored in finally whichever conversion path ran or failed.
                StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

                try {
                    text = AppLanguageSwitcher.loadConversionTable().mapChars(text);
                } catch (Exception e) {
                    Log.e(">>>>>>>>>>>>", "unexpected exception", e);

                    // When the table fails, ChineseConverter in mode 0 is tried; if that also
                    // throws, both errors are logged and the original text is returned.
                    try {
                        text = ChineseConverter.getInstance(0).convert(text);
                    } catch (Exception e2) {
                        Log.e(">>>>>>>>>>>>", "unexpected exception", e2);
                    }
                } finally {
                    StrictMode.setThreadPolicy(policy);
                }

                result = text;
            } else {
                result = text;
            }

            return result;
        }
    }

    /**
     * One rectangle resolved from the CachedValue serves as both the editor bounds and the
     * handwriting bounds; resolve is called once for each setter.
     */
    public static final void applyEditorBounds(CursorAnchorInfo.Builder builder, CachedValue bounds) {
        EditorBoundsInfo.Builder boundsBuilder = TextLayoutFactory.createEditorBoundsInfoBuilder();
        boundsBuilder.setEditorBounds(ComposeKt.resolve(bounds));
        boundsBuilder.setHandwritingBounds(ComposeKt.resolve(bounds));
        EditorBoundsInfo boundsInfo = boundsBuilder.build();
        builder.setEditorBoundsInfo(boundsInfo);
    }

    public static final String decryptIfNeeded(String text) {
        if(text == null) {
            return "";
        } else if(!StringExtKt.contains(text, "\u547c", false)) {
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

            try {
                text = AppLanguageSwitcher.loadConversionTable().reverseMapChars(text);
            } catch (Exception e) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e);

                try {
                    text = ChineseConverter.getInstance(1).convert(text);
                } catch (Exception e2) {
                    Log.e(">>>>>>>>>>>>", "unexpected exception", e2);
                }
            } finally {
                StrictMode.setThreadPolicy(policy);
            }

            return text;
        } else {
            return text;
        }
    }

    public static final BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        // Returns null when the text cannot be laid out as boring; the null last argument makes
        // the platform allocate a new Metrics object instead of reusing one.
        return BoringLayout.isBoring(text, paint, heuristic, true, null);
    }

    /**
     * Performs the same steps as applyEditorBounds.
     */
    public static final void applyEditorBoundsAlt(CursorAnchorInfo.Builder builder, CachedValue bounds) {
        EditorBoundsInfo.Builder boundsBuilder = TextLayoutFactory.createEditorBoundsInfoBuilder();
        boundsBuilder.setEditorBounds(ComposeKt.resolve(bounds));
        boundsBuilder.setHandwritingBounds(ComposeKt.resolve(bounds));
        EditorBoundsInfo boundsInfo = boundsBuilder.build();
        builder.setEditorBoundsInfo(boundsInfo);
    }

    public static final boolean isBoringFallbackLineSpacing(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    public static void registerBackCallback(Object dispatcherObj, Object callbackObj) {
        android.window.OnBackInvokedDispatcher dispatcher = (android.window.OnBackInvokedDispatcher) dispatcherObj;
        // callbackObj must be an OnBackInvokedCallback; any other object makes the cast throw.
        dispatcher.registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_OVERLAY, (android.window.OnBackInvokedCallback) callbackObj);
    }

    /**
     * Pair this with createBackCallback, passing the same dispatcher object the callback was
     * registered on.
     */
    public static void unregisterBackCallback(Object dispatcherObj, BackCallback callback) {
        android.window.OnBackInvokedDispatcher dispatcher = (android.window.OnBackInvokedDispatcher) dispatcherObj;
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static boolean isChildViewSelectable(SelectableGroup selectableGroup) {
        return selectableGroup.isSelectedChildViewEnabled();
    }

    public static void setChildViewSelectable(SelectableGroup selectableGroup, boolean enabled) {
        selectableGroup.setSelectedChildViewEnabled(enabled);
    }

    public static final void copyToClipboard(Context context, String text) {
        // A missing service, or a service that is not a ClipboardManager, leaves the clipboard
        // untouched instead of throwing.
        Object systemService = context.getSystemService("clipboard");
        ClipboardManager clipboardManager = null;
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        }
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("newPlainTextLabel", text));
        }
    }

    public static void startStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }

    public static void removeBackCallback(Object dispatcherObj, BackCallback callbackObj) {
        android.window.OnBackInvokedDispatcher dispatcher =
                (android.window.OnBackInvokedDispatcher) dispatcherObj;
        dispatcher.unregisterOnBackInvokedCallback(callbackObj);
    }

    public static final boolean isStaticFallbackLineSpacing(StaticLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isTextSelectable();
    }

    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        builder.setExcludedFromSurfaces(0);
    }

    public static final void setLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        // Both style values go into a single LineBreakConfig, which is then set on the builder.
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }

    public static OnBackInvokedDispatcher findBackDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    public static AudioFormatSet buildAudioCapabilities(
            AudioManager audioManager, AudioAttributesWrapper attrsWrapper,
            com.google.common.collect.g extra1, List extra2) {
        // Collects, for each encoding, the union of channel masks from every direct profile the
        // device reports for these attributes.
        AudioAttributes audioAttributes = attrsWrapper.toPlatformAttributes();
        List<AudioProfile> profiles = audioManager.getDirectProfilesForAttributes(audioAttributes);
        Object defaultCapabilities = AudioFormatSet.DEFAULT;
        HashMap formatToChannelMasks = new HashMap<>();
        // 16-bit PCM in stereo is always listed
        formatToChannelMasks.put(2, new HashSet<>(IntLists.asList(12)));
        for (int i = 0; i < profiles.size(); i++) {
            AudioProfile profile = profiles.get(i);
            // Profiles whose encapsulation type is 1 are left out.
            if (profile.getEncapsulationType() != 1) {
                int format = profile.getFormat();
                // Only PCM encodings and keys of SURROUND_ENCODINGS are kept. A format that
                // repeats merges its masks into one set, so duplicates collapse. Example: the
                // seeded 2 -> {12} plus a profile for format 2 with masks {12, 4} gives one entry
                // 2 -> {12, 4}.
                if (AudioUtil.isPcmEncoding(format) || AudioFormatSet.SURROUND_ENCODINGS.containsKey(format)) {
                    if (formatToChannelMasks.containsKey(format)) {
                        Set channelMasks = (Set) formatToChannelMasks.get(format);
                        channelMasks.addAll(IntLists.asList(profile.getChannelMasks()));
                    } else {
                        formatToChannelMasks.put(format, new HashSet<>(IntLists.asList(profile.getChannelMasks())));
                    }
                }
            }
        }
        CollectionBuilder builder = com.google.common.collect.g.builder();
        // Each map entry becomes one EncodingProfile; HashMap iteration means the order of
        // profiles is not fixed.
        for (Map.Entry entry : (Set<Map.Entry>) formatToChannelMasks.entrySet()) {
            Object defaultProfile = EncodingProfile.DEFAULT;
            int format = (Integer) entry.getKey();
            Set channelMasks = (Set) entry.getValue();
            builder.add(new EncodingProfile(format, channelMasks));
        }
        // extra1 and extra2 are handed straight to the AudioFormatSet constructor.
        return new AudioFormatSet(builder.build(), extra1, extra2);
    }

    public static AudioDeviceInfo getPreferredAudioDevice(
            AudioManager audioManager, AudioAttributesWrapper attrsWrapper) {
        AudioAttributes audioAttributes = attrsWrapper.toPlatformAttributes();
        List devices = audioManager.getAudioDevicesForAttributes(audioAttributes);
        // The first reported device is taken as preferred, and an empty list yields null.
        return devices.isEmpty() ? null : (AudioDeviceInfo) devices.get(0);
    }

    public static String getMetaDataString(Application application, String key) {
        try {
            // API 33 and later need the ApplicationInfoFlags overload, while older releases take
            // the same flag value 128 as an int.
            ApplicationInfo appInfo = Build.VERSION.SDK_INT >= 33
                ? application.getPackageManager().getApplicationInfo(
                    application.getPackageName(),
                    PackageManager.ApplicationInfoFlags.of(128L))
                : application.getPackageManager().getApplicationInfo(
                    application.getPackageName(), 128);
            String value = appInfo != null && appInfo.metaData != null
                ? appInfo.metaData.getString(key)
                : null;
            // A missing meta-data bundle, a missing key or a non-string value all come back as an
            // empty string.
            return value == null ? "" : value;
        } catch (Throwable thrown) {
            // Checked lookup failures, such as an unknown package name, leave this method
            // unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public static int getPickImagesLimit() {
        // The platform limit is read on API 33 and later, or on API 30 to 32 when the SDK
        // extension for API 30 is at version 2 or higher; on any other device Integer.MAX_VALUE is
        // returned as the limit.
        return Build.VERSION.SDK_INT >= 33 || (
            Build.VERSION.SDK_INT >= 30
                && SdkExtensions.getExtensionVersion(30) >= 2)
            ? MediaStore.getPickImagesMaxLimit()
            : Integer.MAX_VALUE;
    }

    /**
     * Returns defaultValue when the package manager, the application info, its meta-data or the
     * UMENG_CHANNEL key is missing.
     */
    public static final String getUmengChannel(Context context, String defaultValue) {
        try {
            ApplicationInfo appInfo;
            if (Build.VERSION.SDK_INT >= 33) {
                PackageManager pm = context.getPackageManager();
                appInfo = pm != null
                    ? pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.ApplicationInfoFlags.of(128L))
                    : null;
            } else {
                PackageManager pm = context.getPackageManager();
                appInfo = pm != null
                    ? pm.getApplicationInfo(context.getPackageName(), 128)
                    : null;
            }

            if (appInfo == null) return defaultValue;
            Bundle meta = appInfo.metaData;
            if (meta == null) return defaultValue;

            // A string value is returned directly; a value of another type makes getString return
            // null, so the other types are tried next.
            String channel = meta.getString("UMENG_CHANNEL");
            if (channel != null) return channel;
            if (!meta.containsKey("UMENG_CHANNEL")) return defaultValue;

            // Each typed getter returns its sentinel when the stored value has another type, so
            // the chain stops at the first type that matches. Example: a manifest integer 1001
            // gives null from getString and 1001 from getInt, so the result is "1001".
            int intVal = meta.getInt("UMENG_CHANNEL", Integer.MIN_VALUE);
            if (intVal != Integer.MIN_VALUE) return String.valueOf(intVal);

            long longVal = meta.getLong("UMENG_CHANNEL", Long.MIN_VALUE);
            if (longVal != Long.MIN_VALUE) return String.valueOf(longVal);

            float floatVal = meta.getFloat("UMENG_CHANNEL", Float.NaN);
            if (!Float.isNaN(floatVal)) return String.valueOf(floatVal);

            // Only values that none of the earlier getters matched reach this line; getBoolean
            // returns false unless a boolean true is stored.
            return String.valueOf(meta.getBoolean("UMENG_CHANNEL"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // No extra flags are requested; a missing package throws NameNotFoundException to the
        // caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }

    public static Serializable getPicFromBundle(Bundle bundle) {
        // Returns the value under "pic" only when it is an HmPic, and null otherwise.
        return bundle.getSerializable("pic", HmPic.class);
    }

    public static Serializable getSerializableExtraCompat(Intent intent, String key, Class clazz) {
        return intent.getSerializableExtra(key, clazz);
    }

    public static final String getClipboardText(Context context) {
        Object systemService = context.getSystemService("clipboard");
        ClipboardManager clipboardManager;
        if(systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager)systemService;
        } else {
            clipboardManager = null;
        }

        ClipData primaryClip;
        if(clipboardManager != null) {
            primaryClip = clipboardManager.getPrimaryClip();
        } else {
            primaryClip = null;
        }

        // Only the first clip item is read; a missing manager, no clip or a clip with zero items
        // all give an empty string.
        if(primaryClip != null && primaryClip.getItemCount() > 0) {
            ClipData.Item item = primaryClip.getItemAt(0);
            // If the item or its text is null, an empty string is returned.
            CharSequence itemText = item != null?item.getText():null;
            return itemText != null?itemText.toString():"";
        } else {
            return "";
        }
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getUniqueId();
    }

    public static final boolean shouldLogVerbose() {
        SettingsStore trigger = SettingsAccess.scope;
        SettingKey key = SettingKeys.logLevel;
        // The stored level, or the key's default when none is set, must be above 1. Example: a
        // level of 2 returns true and a level of 1 returns false.
        return ((Number) SettingsAccess.beginFiltering(key, key.defaultValue)).intValue() > 1;
    }

    public static void appendLog(Serializable msg) {
        String text = msg.toString();

        String entry;
        // Within this method the shared formatter is used only while holding AppLogger.LOCK, so
        // concurrent callers never format at the same moment.
        synchronized (AppLogger.LOCK) {
            entry = AppLogger.TIME_FMT.format(new Date())
                    + " " + text;
        }

        SharedValue flow = AppLogger.logFlow;
        Object oldValue, newValue;
        // Lock-free update: the new list is built from the value just read and stored only if the
        // flow still holds that value; otherwise the loop rereads and rebuilds, so a concurrent
        // append is not overwritten.
        do {
            oldValue = flow.getValue();
            List prev = (List) oldValue;
            List next = CollectionUtils.plus(entry, prev);
            // The list is capped at 200 entries; when adding gives 201, takeLast(200) is applied.
            if (next.size() > 200) {
                next = CollectionUtils.takeLast(200, next);
            }
            newValue = next;
        } while (!flow.compareAndSet(oldValue, newValue));

        SettingsStore enabled = SettingsAccess.scope;
        SettingKey key = SettingKeys.fileLogEnabled;
        // File logging stays off unless the setting is stored as true, because the default passed
        // here is false.
        boolean fileLogOn = (Boolean) SettingsAccess.beginFiltering(key, Boolean.FALSE);
        if (fileLogOn) {
            BaseApplication instance = BaseApplication.instance;
            final android.app.Application app = AppHelpers.getApp();
            Executor executor = ComposableLayout.executor(app);
            // The file write runs on the app's executor and receives the raw message, not the
            // timestamped entry kept in memory.
            executor.execute(new unnamed.LogTask(app, text, 1));
        }
    }

    public static LocaleList getAppLocales(Object localeManager) {
        // localeManager must be an android.app.LocaleManager, otherwise the cast throws.
        return ((android.app.LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setAppLocales(Object localeManager, LocaleList localeList) {
        ((android.app.LocaleManager) localeManager).setApplicationLocales(localeList);
    }

    public static final void registerBackCallbackOn(BackDispatcherOwner owner, Object callback) {
        // A callback of another type, or an owner without a dispatcher, is ignored without
        // throwing.
        if(callback instanceof android.window.OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
            if(dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback)callback);
            }
        }

    }

    public static final void unregisterBackCallbackOn(BackDispatcherOwner owner, BackCallback callback) {
        // A null callback or a missing dispatcher makes this call do nothing.
        if(callback != null) {
            OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
            if(dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }

    }

    public static final String md5Tail(int n, String str) {
        try {
            // n must be between 1 and 32, the length of an MD5 hex string; any other value gives
            // an empty string.
            if(1 > n || n >= 33) {
                return "";
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] raw = str.getBytes(AppCharsets.DEFAULT);
            byte[] hash = digest.digest(raw);
            // Sign 1 makes BigInteger read the digest as a positive number, and toString(16) drops
            // leading zero digits, so padding is needed to keep substring(32 - n, 32) in range.
            // Example: n = 8 returns characters 24 to 31, the last 8 hex digits.
            String hex = new BigInteger(1, hash).toString(16);
            // 补齐至32位
            return StringExtKt.padStart(32, hex).substring(32 - n, 32);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void openAppMarket(Context context, String pkgName) {
        try {
            Uri marketUri = Uri.parse("market://details?id=".concat(pkgName));
            Intent intent = new Intent("android.intent.action.VIEW", marketUri);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when context is not an
            // Activity.
            intent.addFlags(268435456);
            PackageManager pm = context.getPackageManager();
            int flags = 1;
            // The activity is started only if at least one activity resolves the intent; otherwise
            // a toast is shown in its place.
            boolean marketExists = pm.queryIntentActivities(intent, flags).size() > 0;
            if (marketExists) {
                context.startActivity(intent);
            } else {
                SurfaceLayout.showToast(null, "未找到已安装的应用市场");
            }
            MobclickAgent.onEvent(context, "go_to_rate", "succeed");
        } catch (ActivityNotFoundException e) {
            SurfaceLayout.showToast(null, "未找到已安装的应用市场");
            e.getMessage();
            MobclickAgent.onEvent(context, "go_to_rate", "failed");
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at runtime, so the original throwable, checked
        // or not, propagates unchanged; the RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * Keeps a process-wide set of weak references to activity delegates, plus static locale state, and
 * walks that set to push locale changes, find a system service and prune entries. The requested
 * and stored locale lists are compared to decide whether a store task is queued on the background
 * executor. Whether auto-store is enabled is read from service metadata and cached in a static
 * field. Removal runs under the app-locales lock, while the other walks take no lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.lang.ref.WeakReference;

public abstract class DelegateRegistry {
    public static final Object sAppLocalesLock = new Object();
    public static final Object sStoredLocalesLock = new Object();
    public static final SerialExecutor sBackgroundExecutor = new SerialExecutor(new TaskExecutor(0));
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static AppLocaleList sRequestedAppLocales = null;
    public static AppLocaleList sStoredAppLocales = null;
    public static Boolean sAutoStoreLocales = null;
    public static boolean sAutoStoreLocalesChecked = false;
    /**
     * Holds WeakReference entries, each cast to a BackAction when read. Entries whose referent has
     * been collected stay in the set until removeActivityDelegate prunes them.
     */
    public static final CompactSet sActivityDelegates = new CompactSet(0);

    public abstract void onDestroy();

    public abstract boolean requestWindowFeature(int i);

    public static void syncLocalesToDelegates() {
        CompactSetIterator iterator = new CompactSetIterator(sActivityDelegates);
        while (iterator.hasNext()) {
            DelegateRegistry delegate = (DelegateRegistry) ((WeakReference) iterator.next()).get();
            if (delegate != null) {
                BackAction activityDelegate = (BackAction) delegate;
                Context context = activityDelegate.context;
                if (isAutoStoreEnabled(context)) {
                    AppLocaleList localeList = sRequestedAppLocales;
                    // A store task is queued only when a requested list exists and is not equal to
                    // the stored list.
                    if (localeList != null && !localeList.equals(sStoredAppLocales)) {
                        DelayedInstallTask storeLocalesRunnable = new DelayedInstallTask(context, 0);
                        sBackgroundExecutor.execute(storeLocalesRunnable);
                    }
                }
                // Every live delegate is refreshed, whether or not a store task was queued for it.
                activityDelegate.refresh(true);
            }
        }
    }

    public static Object getLocaleManagerService() {
        CompactSetIterator iterator = new CompactSetIterator(sActivityDelegates);
        while (iterator.hasNext()) {
            DelegateRegistry delegate = (DelegateRegistry) ((WeakReference) iterator.next()).get();
            if (delegate != null) {
                Context context = ((BackAction) delegate).context;
                if (context != null) {
                    // Returns the "locale" system service of the first live delegate that has a
                    // context. The method returns null when no such delegate is in the set.
                    return context.getSystemService("locale");
                }
            }
        }
        return null;
    }

    public static boolean isAutoStoreEnabled(Context context) {
        // Metadata is read only while the cached flag is null. A service that cannot be found
        // caches false.
        if (sAutoStoreLocales == null) {
            try {
                int id = LocalesService.ID;
                PackageManager packageManager = context.getPackageManager();
                ComponentName componentName = new ComponentName(context, LocalesService.class);
                BaseBundle bundle = packageManager.getServiceInfo(componentName, 640).metaData;
                if (bundle != null) {
                    sAutoStoreLocales = Boolean.valueOf(bundle.getBoolean("autoStoreLocales"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                sAutoStoreLocales = Boolean.FALSE;
            }
        }
        return sAutoStoreLocales.booleanValue();
    }

    public static void removeActivityDelegate(BackAction activityDelegate) {
        synchronized (sAppLocalesLock) {
            CompactSetIterator iterator = new CompactSetIterator(sActivityDelegates);
            while (iterator.hasNext()) {
                DelegateRegistry delegate = (DelegateRegistry) ((WeakReference) iterator.next()).get();
                // One pass drops both the given delegate and any entry whose referent has been
                // collected.
                if (delegate == activityDelegate || delegate == null) {
                    iterator.remove();
                }
            }
        }
    }
}

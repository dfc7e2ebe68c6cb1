/*
 * Function object that tells whether a service component is enabled. An explicit enabled or
 * disabled setting from PackageManager decides directly. Only the default state falls back to the
 * service's own enabled flag, read through getServiceInfo and cached in ServiceStatus.enabledCache
 * keyed by ComponentName. The generic two-argument invoke casts its arguments and delegates, and
 * INSTANCE is a shared instance.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public final class ServiceEnabledChecker extends FuncReference implements Func2 {
    public static final ServiceEnabledChecker INSTANCE = new ServiceEnabledChecker();

    public ServiceEnabledChecker() {
        // Describes the referenced function: two parameters, owner ServiceStatus, its name and its
        // JVM signature.
        super(2, ServiceStatus.class, "isServiceEnabled", "isServiceEnabled(Landroid/content/pm/PackageManager;Landroid/content/ComponentName;)Z", 1);
    }

    public final Boolean invoke(PackageManager packageManager, ComponentName componentName) {
        packageManager.getClass();
        componentName.getClass();
        HashMap cache = ServiceStatus.enabledCache;
        int setting = packageManager.getComponentEnabledSetting(componentName);
        boolean isEnabled = false;
        // Any non-default setting other than ENABLED, such as disabled or disabled-by-user, yields
        // false.
        if (setting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            if (setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                isEnabled = true;
            }
        } else {
            // Default state: the manifest value decides, looked up once and cached
            synchronized (cache) {
                Boolean cached = (Boolean) cache.get(componentName);
                if (cached != null) {
                    return cached;
                }
            }
            // The lookup runs outside the lock, so two threads can both query and store a result;
            // the later put overwrites the earlier one.
            try {
                ComponentInfo serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.MATCH_DISABLED_COMPONENTS);
                if (serviceInfo != null) {
                    isEnabled = serviceInfo.enabled;
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogHelper logger = LogHelper.get();
                componentName.getClassName();
                logger.getClass();
            }
            synchronized (cache) {
                cache.put(componentName, isEnabled);
            }
        }
        return isEnabled;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((PackageManager) o, (ComponentName) o1);
    }
}

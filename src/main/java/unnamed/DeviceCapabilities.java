/*
 * Gathers the ActivityManager and a display-metrics helper for a Context and derives
 * performanceScale. The scale starts at 1.0 and drops to 0.0 when the system reports a low-RAM
 * device.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceCapabilities {
    public final Context context;
    public final ActivityManager activityManager;
    public final wq1 metricsHelper;
    public float performanceScale;

    public DeviceCapabilities(Context context) {
        this.performanceScale = 1.0F;
        this.context = context;
        this.activityManager = (ActivityManager)context.getSystemService("activity");
        this.metricsHelper = new wq1(context.getResources().getDisplayMetrics(), 18);
        if (this.activityManager.isLowRamDevice()) {
            this.performanceScale = 0.0F;
        }

    }
}

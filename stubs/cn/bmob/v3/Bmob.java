// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3;

import android.content.Context;

/**
 * Entry point: holds the application context. Without initialize the context is taken from
 * android.app.ActivityThread.currentApplication().
 */
public final class Bmob {
    private static Context context;
    private static String applicationId = "";

    private Bmob() {
    }

    public static void initialize(Context context, String applicationId) {
        Bmob.context = context.getApplicationContext();
        Bmob.applicationId = applicationId == null ? "" : applicationId;
    }

    public static synchronized Context getApplicationContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Bmob: no application context", e);
            }
            if (context == null) {
                throw new IllegalStateException("Bmob: no application yet");
            }
        }
        return context;
    }

    static String getApplicationId() {
        return applicationId;
    }

    /** Connect timeout in seconds for the uploaders. */
    public static long getConnectTimeout() {
        return 15;
    }
}

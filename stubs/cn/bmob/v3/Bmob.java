// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3;

import android.content.Context;

/**
 * Entry point: holds the application context. The running application
 * (android.app.ActivityThread.currentApplication()) is preferred, so the store follows it; without
 * one, the context given to initialize is used.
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
        Context current;
        try {
            current = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            current = null;
        }
        if (current != null) {
            context = current;
        }
        if (context == null) {
            throw new IllegalStateException("Bmob: no application yet");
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

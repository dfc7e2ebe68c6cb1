// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.helper;

import android.content.Context;
import android.os.Build;

/** The User-Agent of the uploaders' requests. */
public final class RequestHelper {
    private RequestHelper() {
    }

    public static String getUserAgent(Context context) {
        return "BmobLocal/1.0 (Android " + Build.VERSION.RELEASE + "; " + context.getPackageName() + ")";
    }
}

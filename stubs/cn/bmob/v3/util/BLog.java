// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.util;

import android.util.Log;

/** Log lines of the replacement, tag "BmobLocal". */
public final class BLog {
    private BLog() {
    }

    public static void e(String message) {
        Log.e("BmobLocal", message);
    }
}

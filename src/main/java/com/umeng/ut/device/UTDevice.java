/*
 * Hands out a device identifier. getUtdid returns the string cached in a.b, filling it on first
 * use from bl.a(context).b() while holding a lock on a.b, and on that first fill starts a thread
 * running cv if the process counts as main. A null context, an empty result or any thrown error
 * yields the all-f fallback string instead. The private helpers read or clear "t_id" and "t_f" in
 * the "um_push_ut" preferences, or pass an id and a time to the bl instance.
 */
package com.umeng.ut.device;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.proguard.a;
import com.umeng.message.proguard.bl;
import com.umeng.message.proguard.cv;
import com.umeng.message.proguard.cw;

public class UTDevice {

    public static void disableRequestServer() {
        cv.b = true;
    }

    public static String getUtdid(Context context) {
        String str = "ffffffffffffffffffffffff";
        if (context != null) {
            cw deviceContext = cw.c;
            // This must run before deviceContext.a is read below as the context handed to the
            // thread.
            deviceContext.a(context);
            a utdidHolder = a.b;
            // The lock makes the check, the fill and the thread start one step, so two callers
            // cannot both see an empty cache and both start the thread; an empty or failed lookup
            // leaves the cache empty, so the next call tries again.
            synchronized (utdidHolder) {
                if (TextUtils.isEmpty(utdidHolder.a)) {
                    try {
                        String utdid = bl.a(context).b();
                        if (TextUtils.isEmpty(utdid)) {
                            str = "ffffffffffffffffffffffff";
                        } else {
                            utdidHolder.a = utdid;
                            if (!TextUtils.isEmpty(utdid)) {
                                try {
                                    Context appContext = deviceContext.a;
                                    boolean mainProcess = true;
                                    try {
                                        if (!UMUtils.isMainProgress(appContext)) {
                                            mainProcess = false;
                                        }
                                    } catch (Throwable th) {
                                        th.printStackTrace();
                                    }
                                    // Only the main process starts the background request
                                    if (mainProcess) {
                                        new Thread(new cv(appContext)).start();
                                    }
                                } catch (Throwable th2) {
                                }
                            }
                            str = utdidHolder.a;
                        }
                    } catch (Throwable th3) {
                        str = "ffffffffffffffffffffffff";
                    }
                } else {
                    str = utdidHolder.a;
                }
            }
        }
        return str;
    }

    private static boolean isNewDid(Context context) {
        if (context == null) {
            return false;
        }
        bl store = bl.a(context);
        try {
            // Mode 0 is private mode; a missing key or any thrown error gives false.
            return store.a.getSharedPreferences("um_push_ut", 0).getBoolean("t_f", false);
        } catch (Throwable th) {
            return false;
        }
    }

    private static void resetDid(Context context, String utdid, long time) {
        if (context != null) {
            bl.a(context).a(utdid, time);
        }
    }

    private static void removeTid(Context context) {
        if (context != null) {
            bl store = bl.a(context);
            try {
                // Both keys are removed in one synchronous commit, and any error is ignored.
                store.a.getSharedPreferences("um_push_ut", 0).edit().remove("t_id").remove("t_f").commit();
            } catch (Throwable th) {
            }
        }
    }

    private static String getTid(Context context) {
        String result = null;
        if (context != null) {
            bl store = bl.a(context);
            String tid = null;
            try {
                tid = store.a.getSharedPreferences("um_push_ut", 0).getString("t_id", null);
            } catch (Throwable th) {
            }
            // Accepts only non-null values other than "-1" whose length is 2 to 128 inclusive; for
            // example "7" gives null while "ab" is returned.
            if (tid != null && !"-1".equals(tid) && tid.length() >= 2 && tid.length() <= 128) {
                result = tid;
            }
        }
        return result;
    }

}

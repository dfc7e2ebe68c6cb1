// Stand-in for the QQ connect SDK (not served): only what the app calls; QQ login answers "not installed" through the app's listener. Not the vendor's code.
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.auth.QQAuth;

public class Tencent {
    private static Tencent instance;
    public final QQAuth authHolder = new QQAuth();

    /**
     * Ignores the context and always hands back one shared instance, unlike the SDK, which uses
     * it.
     */
    public static synchronized Tencent getInstance(Context context) {
        if (instance == null) {
            instance = new Tencent();
        }
        return instance;
    }

    /** Ends the held QQ session; none is ever held here. */
    public void logout(Context context) {
    }

    public static void reportEvent(String event, Object... keyValues) {
    }

    /** Whether the app let the SDK read device data (after privacy consent); never granted here. */
    public static boolean isPermissionGranted() {
        return false;
    }
}

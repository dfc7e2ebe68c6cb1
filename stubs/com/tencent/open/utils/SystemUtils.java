// Stand-in for the QQ connect SDK (not served): only what the app calls; QQ login answers "not installed" through the app's listener. Not the vendor's code.
package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class SystemUtils {
    private SystemUtils() {
    }

    /** 11101 is the login request. */
    public static String actionOf(int requestCode) {
        return requestCode == 11101 ? "action_login" : null;
    }

    public static String getApkPath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    /** No channel id is written into the APK here. */
    public static String readChannel(File apk) {
        return null;
    }

    public static JSONObject parseJson(String json) throws JSONException {
        return new JSONObject(json);
    }
}

// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.open.utils;

import android.net.Uri;
import android.os.Bundle;

public final class HttpUtils {
    private HttpUtils() {
    }

    /** key=value pairs of the bundle, URL-encoded and joined with '&'. */
    public static String encodeUrl(Bundle params) {
        StringBuilder builder = new StringBuilder();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(value)));
        }
        return builder.toString();
    }
}

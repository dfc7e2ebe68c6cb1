/*
 * Builds a request id and a user-agent string once, when INSTANCE is created at class load. The
 * string marks debug builds and carries the OS version, the device model and that request id.
 */
package unnamed;

import android.content.Context;

import java.util.Random;

public final class UserAgent {

    public static final UserAgent INSTANCE = new UserAgent();

    public final String requestId;

    public final String userAgentString;

    public UserAgent() {
        String str;
        Random random = new Random();
        long currentTimeMillis = System.currentTimeMillis();
        // The id is the current millis followed directly by a random value from 0 to 998, with no
        // padding or separator. For example, 123456 and 42 give "12345642", so the length of the
        // id varies.
        this.requestId = currentTimeMillis + "" + random.nextInt(999);
        // A cached flag is used when present. Otherwise the flag is read from the application's
        // FLAG_DEBUGGABLE bit (value 2) and cached. With no context, or if the read fails, the
        // flag stays false and nothing is cached.
        Boolean bool = AppDebugState.debuggable;
        boolean booleanValue = false;
        if (bool != null) {
            booleanValue = bool.booleanValue();
        } else {
            Context findAppContext = AppContextHolder.findAppContext();
            if (findAppContext != null) {
                try {
                    booleanValue = (findAppContext.getApplicationInfo().flags & 2) != 0;
                    AppDebugState.debuggable = Boolean.valueOf(booleanValue);
                } catch (Exception unused) {
                }
            }
        }
        if (booleanValue) {
            // The "_Debug" suffix goes directly after the product name, before the version.
            str = "_Debug";
        } else {
            str = "";
        }
        String osVersion = AppDebugState.getOsVersion();
        String deviceModel = AppDebugState.getDeviceModel();
        this.userAgentString = CommonUtils.concatFour(UrlBuilder.join("QiniuAndroid", str, "/8.11.0 (", osVersion, "; "), deviceModel, "; ", this.requestId);
    }
}

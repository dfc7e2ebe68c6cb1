// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.http;

import java.util.UUID;

/** The Accept-Id header: one random id per process. */
public final class RequestUtils {
    private static final String ACCEPT_ID = UUID.randomUUID().toString();

    private RequestUtils() {
    }

    public static String getAcceptId() {
        return ACCEPT_ID;
    }
}

// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.http;

/**
 * Addresses of the file server: the system property bmob.server (ending in "/"), by default a
 * server on this machine, http://127.0.0.1:8088/8/.
 */
public final class BmobURL {
    private static final BmobURL DEFAULT = new BmobURL();

    private BmobURL() {
    }

    public static BmobURL getDefault() {
        return DEFAULT;
    }

    public String getDefaultBaseUrl() {
        String base = System.getProperty("bmob.server", "http://127.0.0.1:8088/8/");
        return base.endsWith("/") ? base : base + "/";
    }

    public String getFileUploadUrl(String filename) {
        return getDefaultBaseUrl() + "files/" + filename;
    }
}

// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.helper;

/** Holds the key that the uploaders encrypt their request parameters with. */
public final class BmobManager {
    private static final BmobManager INSTANCE = new BmobManager();

    private BmobManager() {
    }

    public static BmobManager getInstance() {
        return INSTANCE;
    }

    public boolean hasKey() {
        return !getSecretKey().isEmpty();
    }

    /** The system property bmob.secretKey, or "" (then BmobNative.SECRET_KEY is used). */
    public String getSecretKey() {
        return System.getProperty("bmob.secretKey", "");
    }
}

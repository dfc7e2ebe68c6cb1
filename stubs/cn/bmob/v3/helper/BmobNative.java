// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.helper;

/** The fallback encryption key of the uploaders (16 characters, for AES-128). */
public final class BmobNative {
    public static final String SECRET_KEY = "bmob-local-key16";

    private BmobNative() {
    }
}

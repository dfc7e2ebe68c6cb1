// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype.up;

/** Uploader timeouts in seconds. */
public final class UpConfig {
    public static int READ_TIMEOUT = 60;
    public static int WRITE_TIMEOUT = 60;

    private UpConfig() {
    }
}

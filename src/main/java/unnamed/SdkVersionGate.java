/*
 * Holds only the constant NONE = 0 and a static initializer. On API level 30 and above, the
 * initializer reads the SDK extension version for 30, 31, 33 and 1000000 and discards every
 * result.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersionGate {
    public static final int NONE = 0;

    static {
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsCompat.getExtensionVersion(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsCompat.getExtensionVersion(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsCompat.getExtensionVersion(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionsCompat.getExtensionVersion(1000000);
        }
    }
}

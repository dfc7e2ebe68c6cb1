/*
 * Decides access only by whether a current User exists; the context argument is not read.
 */
package unnamed;

import android.content.Context;

import com.telnovan.huangmei.data.model.User;

/** Account-bound entries: whether the current visitor may open them. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Liked videos and other personal lists need a signed-in user. */
    public static boolean hasPermission(Context context) {
        return User.Companion.getCurrentUser(User.class) != null;
    }
}

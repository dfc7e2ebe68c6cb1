/*
 * Profile screen callbacks: show a toast, or set the avatar from a Uri.
 */
package unnamed;

import android.net.Uri;

/** What the profile screen shows for its avatar: a message, or the picked or stored image. */
public interface UserInfoView {
    void showToast();

    void setAvatar(Uri uri);
}

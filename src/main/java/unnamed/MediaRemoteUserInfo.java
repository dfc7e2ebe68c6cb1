/*
 * Adapts a platform MediaSessionManager.RemoteUserInfo to PackageIdentity by copying its package
 * name, pid and uid; a second constructor takes those three values directly.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class MediaRemoteUserInfo extends PackageIdentity {
    public MediaRemoteUserInfo(MediaSessionManager.RemoteUserInfo info) {
        super(info.getPackageName(), info.getPid(), info.getUid());
    }

    public static String packageNameOf(MediaSessionManager.RemoteUserInfo info) {
        return info.getPackageName();
    }

    public MediaRemoteUserInfo(String packageName, int pid, int uid) {
        super(packageName, pid, uid);
    }
}

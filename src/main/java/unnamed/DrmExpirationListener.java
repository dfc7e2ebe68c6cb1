/*
 * Implements Android's MediaDrm expiration-update listener, which receives a session id and a new
 * expiration time.
 */
package unnamed;

import android.media.MediaDrm;

public final class DrmExpirationListener implements MediaDrm.OnExpirationUpdateListener {
    @Override
    public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTime) {
        throw null;
    }
}

package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionToken;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The home screen's link to the player: a media controller connected to the player service's
 * session. Optional: without a declared player service there is nothing to connect to.
 */
public final class PlayerController {
    public final Context context;
    private ListenableFuture<MediaController> controllerFuture;

    public PlayerController(Context context) {
        // The connection outlives the screen's configuration changes, so it holds the application.
        this.context = context.getApplicationContext();
    }

    /** Connects to the player's session once, when the player service is declared. */
    public final void resume() {
        if (controllerFuture != null) {
            return;
        }
        ComponentName service = new ComponentName(context, PlayerServiceHelper.PLAYER_SERVICE);
        try {
            context.getPackageManager().getServiceInfo(service, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        controllerFuture = new MediaController.Builder(context, new SessionToken(context, service)).buildAsync();
    }

    /** Lets go of the session, so that a stopped player service can end; the next resume connects again. */
    public final void release() {
        if (controllerFuture != null) {
            MediaController.releaseFuture(controllerFuture);
            controllerFuture = null;
        }
    }
}

/*
 * Stops the player service by component name, using the same class-name string that
 * PlayerController uses to find its session.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Start and stop of the player service (tool/music/PlayerService), named by its class name. */
public final class PlayerServiceHelper {
    public static final String PLAYER_SERVICE = "com.telnovan.huangmei.tool.music.PlayerService";

    private PlayerServiceHelper() {
    }

    /** Stops the player service, and with it playback and its notification; nothing if it is not running. */
    public static void release(Context context) {
        // Calling stopService on a service that is not running only returns false.
        context.stopService(new Intent().setComponent(new ComponentName(context, PLAYER_SERVICE)));
    }
}

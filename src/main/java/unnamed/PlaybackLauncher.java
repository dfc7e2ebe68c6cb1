/*
 * Starts the player service in the foreground with a bare action intent that tells it to resume
 * the queue.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.tool.music.PlayerService;

/** Starts the player service on what was queued before. */
public final class PlaybackLauncher {
    private PlaybackLauncher() {
    }

    /** Asks the player service to play the play queue from its selected opera. */
    public static void resumeQueue(Context context) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction("action_play_queue");
        // A service started this way must enter the foreground promptly, or the system ends it.
        ContextCompat.startForegroundService(context, intent);
    }
}

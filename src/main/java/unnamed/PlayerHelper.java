/*
 * Static helpers that build intents for the player service, each marked by an action string plus
 * its extras, and start the service in the foreground through startService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.tool.music.PlayerService;

/** Requests to tool/music/PlayerService from the Acc screens. */
public final class PlayerHelper {
    private PlayerHelper() {
    }

    /**
     * Every request goes through here, so the service must enter the foreground soon after each
     * start.
     */
    public static void startService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    /** Plays one track; url is the remote URL, a MediaStore URI or a local path. */
    public static void playAcc(Context context, String url, Acc acc) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction("action_opera_play");
        // The service reads the url and the track under these two extra keys.
        intent.putExtra("opera_play_url", url);
        intent.putExtra("acc_info", acc);
        startService(context, intent);
    }

    /** Play/pause toggle of whatever the service holds. */
    public static void openPlayer(Context context) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction("action_opera_pause");
        startService(context, intent);
    }
}

/*
 * Sends play, queue and page-opening requests for operas. Play and queue changes go to
 * PlayerService as intents carrying an action name and extras, after the shared PlayQueue has been
 * updated here. Pages open through ActivityStarter. playOpera compares the requested opera's
 * object id with the one in PlayerService.mediaInfo to decide whether to touch the queue at all.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.opera.OperaActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Opening, playing and queueing operas from any screen (through PlayerService and OperaActivity). */
public final class OperaActions {
    private OperaActions() {
    }

    /** Asks the player service to play this url for the opera. */
    public static void play(Context context, String url, Opera opera) {
        Intent intent = new Intent(context, PlayerService.class);
        intent.setAction("action_opera_play");
        intent.putExtra("opera_play_url", url);
        intent.putExtra("opera_info", opera);
        // startForegroundService works whether or not the app is in front; the service is then
        // expected to call startForeground promptly.
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Opens the opera's page. A playlist given with it becomes the play queue, with this opera
     * selected, and the player plays the queue from it, so playback goes on through the list; an
     * opera already queued is played from the queue too. The one playing goes on as it is, with
     * its queue. The page leaves a queued opera to the queue
     * (OperaDownloadViewModel.isCurrentlyPlaying). extra and mask are the defaults of the Kotlin
     * original (mask 24: none given).
     */
    public static void playOpera(Context context, List playlist, Opera opera, Object extra, int mask) {
        Object playing = PlayerService.mediaInfo.get("opera");
        // Matching object ids mean this opera is already playing, and then neither the queue nor
        // playback is changed.
        boolean current = playing instanceof Opera && Intrinsics.areEqual(((Opera) playing).getObjectId(), opera.getObjectId());
        // A null or empty playlist keeps the current queue.
        if (!current && playlist != null && !playlist.isEmpty()) {
            PlayQueue.replace(opera, playlist);
        }
        // The index is -1 when the opera is not queued, for example when no playlist was given;
        // then only the page opens.
        int index = PlayQueue.indexOf(opera);
        if (index >= 0 && !current) {
            // The selection is set before the service is told, so the service plays the queue
            // starting from this opera.
            PlayQueue.select(index);
            Intent queue = new Intent(context, PlayerService.class);
            queue.setAction("action_play_queue");
            ContextCompat.startForegroundService(context, queue);
        }
        Intent intent = new Intent(context, OperaActivity.class);
        // The page receives only the id and the avatar, not the opera object.
        intent.putExtra("opera_id", opera.getObjectId());
        intent.putExtra("opera_avatar", opera.avatar);
        ActivityStarter.start(context, intent, null);
    }

    /** Adds the operas not yet queued to the end of the play queue; returns how many were added. */
    public static int addToPlaylist(Context context, List operas) {
        ArrayList added = new ArrayList();
        for (Object item : operas) {
            // Items that are not Opera are skipped, and an opera already in the queue is left out.
            if (item instanceof Opera && !PlayQueue.contains((Opera) item)) {
                added.add(item);
            }
        }
        // With nothing new, neither the queue nor the service is touched and 0 is returned. For
        // example, 5 operas of which 2 are queued add 3 and return 3.
        if (!added.isEmpty()) {
            PlayQueue.addAll(added);
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("action_queue_add");
            // The service receives exactly the operas that were appended here.
            intent.putExtra("extra_queue_items", added);
            ContextCompat.startForegroundService(context, intent);
        }
        return added.size();
    }

    /** Shows one picture by its url full screen, with its description (the opera's header picture, face-off's original). */
    public static void showHeaderImage(Context context, String pic, String desc) {
        HmPic image = new HmPic();
        image.url = pic;
        image.description = desc;
        ArrayList images = new ArrayList();
        // A one-item list, so the pager shows only this picture.
        images.add(image);
        Intent intent = new Intent(context, PicPager2Activity.class);
        intent.putExtra("images", images);
        ActivityStarter.start(context, intent, null);
    }
}

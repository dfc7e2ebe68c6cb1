/*
 * Reports playback progress on the service's main handler once per second. Each run reads the
 * service's player. While it is playing with a known duration, the run builds a
 * PlaybackProgressEvent from the position, the duration, the service's current url and the object
 * id found in PlayerService.mediaInfo, then emits it on EventHub.events. PlayerStateListener posts
 * the task when playback starts, and after that the task reposts itself.
 */
package unnamed;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.tool.music.PlayerService;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * The player service's periodic task: while playing, sends a PlaybackProgressEvent and posts
 * itself again a second later.
 */
public final class PlaybackProgressTask implements Runnable {
    public final PlayerService playerService;

    public PlaybackProgressTask(PlayerService playerService) {
        this.playerService = playerService;
    }

    @Override
    public final void run() {
        PlayerService playerService = this.playerService;
        ExoPlayer player = playerService.player;
        // A lateinit player that was never set throws here instead of returning a null value.
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        // getDuration is not positive while the length is unknown, so no event is sent until the
        // player knows it; the repost below still happens.
        if (player.isPlaying() && player.getDuration() > 0L) {
            long currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            // Duration is floored at 1 to avoid dividing by zero: position 30000 of 120000
            // gives 25.
            int percent = (int) (currentPosition * 100L / (duration >= 1L ? duration : 1L));
            HashMap mediaInfo = PlayerService.mediaInfo;
            String objectId;
            // The object id comes from "opera" first, then "acc"; a value that is not a
            // BmobObject gives null.
            if (mediaInfo.containsKey("opera")) {
                Object value = mediaInfo.get("opera");
                objectId = value instanceof BmobObject ? ((BmobObject) value).getObjectId() : null;
            } else if (mediaInfo.containsKey("acc")) {
                Object value = mediaInfo.get("acc");
                objectId = value instanceof BmobObject ? ((BmobObject) value).getObjectId() : null;
            } else {
                objectId = null;
            }
            EventHub.events.tryEmit(new PlaybackProgressEvent(playerService.currentUrl, percent,
                    (int) currentPosition, objectId, (int) duration));
        }
        // Re-posts itself every second only while playing, so progress events stop once
        // playback stops.
        if (player.isPlaying()) {
            // onIsPlayingChanged removes any pending post of this task before posting it, so
            // pausing ends the chain and resuming does not start a second one.
            playerService.mainHandler.postDelayed(this, 1000L);
        }
    }
}

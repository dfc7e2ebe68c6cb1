/*
 * Keeps the player service in step with its ExoPlayer. Each play/pause change updates the static
 * running flag, restarts or stops the progress task, marks the queue active, emits
 * PlaybackStateEvent, refreshes the widget and records the listen. During queue playback, a move
 * to another item makes the matching queue opera the selected one and the only entry of mediaInfo.
 * Errors are retried through retryCount, which a successful start resets.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.util.HashMap;
import java.util.List;

/**
 * The player service's listener: keeps the running flag, the progress task, the widget and the
 * play queue in step with the player, records each listen in the history, and retries a failed
 * item twice.
 */
public final class PlayerStateListener implements Player.Listener {
    public final PlayerService service;

    public PlayerStateListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        PlayerService service = this.service;
        PlayerService.isRunning = isPlaying;
        // Cleared every time, so a pause leaves no pending tick and a resume starts exactly one
        // chain.
        service.mainHandler.removeCallbacks(service.periodicTask);
        // The progress task re-posts itself only while playing.
        if (isPlaying) {
            service.mainHandler.post(service.periodicTask);
            // A real start resets the count, so each new run of errors gets its two retries again.
            service.retryCount = 0;
        }
        PlayQueue.setActive(isPlaying && service.queueDirty);
        EventHub.events.tryEmit(new PlaybackStateEvent(isPlaying));
        service.updateMiniPlayerWidget();
        if (isPlaying) {
            HashMap mediaInfo = PlayerService.mediaInfo;
            // Whichever of "opera" or "acc" is current goes into the history, with opera taking
            // priority.
            OperaHistoryCacheKt.recordListen(mediaInfo.containsKey("opera") ? mediaInfo.get("opera") : mediaInfo.get("acc"));
        }
    }

    /** While the queue plays, the opera the player moved to becomes the selected one. */
    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerService service = this.service;
        ExoPlayer player = service.player;
        if (!service.queueDirty || player == null || mediaItem == null) {
            return;
        }
        int index = player.getCurrentMediaItemIndex();
        List items = ((QueueState) PlayQueue.mutableState.getValue()).items;
        if (index < 0 || index >= items.size()) {
            return;
        }
        Opera opera = (Opera) items.get(index);
        PlayQueue.select(index);
        // Cleared first so that an "acc" left over from single-track play cannot remain beside the
        // new opera.
        PlayerService.mediaInfo.clear();
        PlayerService.mediaInfo.put("opera", opera);
        if (mediaItem.localConfiguration != null) {
            service.currentUrl = mediaItem.localConfiguration.uri.toString();
        }
        service.setSessionActivity(opera);
        service.updateMiniPlayerWidget();
        EventHub.events.tryEmit(new OperaChangedEvent(opera));
        OperaHistoryCacheKt.recordListen(opera);
    }

    /** Up to two retries from the same position; after that playback stays stopped. */
    @Override
    public final void onPlayerError(PlaybackException error) {
        PlayerService service = this.service;
        ExoPlayer player = service.player;
        if (player == null) {
            return;
        }
        // The first error makes it 1 and the second makes it 2, and both are retried; the third
        // makes it 3, and then only the stopped state is sent.
        if (++service.retryCount < 3) {
            player.prepare();
            player.setPlayWhenReady(true);
        } else {
            EventHub.events.tryEmit(new PlaybackStateEvent(false));
        }
    }
}

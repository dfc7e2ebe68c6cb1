/*
 * Turns each player event into view-model state for the opera on screen. That opera is read from
 * the player state flow at the moment the event arrives. Download and playback progress count only
 * when their url or id matches that opera. A state event refreshes the playing flag with no check,
 * and an opera change or a reset can raise the close flag. OperaScreen reads these same states to
 * draw its slider, its times and its play button, and to react to the close flag.
 */
package unnamed;

import android.text.format.DateUtils;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The opera page's collector of player events (download progress, playback progress and state,
 * the player's move to another opera, its stop) into its view model, split out of the
 * UiEventCollector lambda group, where it was case 6. Its view model's members: the state flow's
 * opera, durationText the buffering text, progress the playback percentage, seekValue the dragged
 * position (downloadError), timeText the elapsed time (progressText), closeRequested the page's
 * close flag (networkUnavailable); the download states Failed, Done and Downloading are
 * DownloadStatusIdle, DownloadStatusCached and DownloadStatusInit.
 */
public final class OperaEventCollector implements FlowCollector {
    /**
     * Held as Object and cast back to OperaDownloadViewModel on every emit.
     */
    public final Object target;

    public OperaEventCollector(OperaDownloadViewModel viewModel) {
        this.target = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PlaybackResetEvent stoppedEvent = PlaybackResetEvent.INSTANCE;
        PlayerEvent playerEvent = (PlayerEvent) value;
        OperaDownloadViewModel playlistItemState = (OperaDownloadViewModel) this.target;
        StateFlow uiState = playlistItemState.playerStateFlow;
        MutableState closeRequested = playlistItemState.networkUnavailable;
        MutableState isPlaying = playlistItemState.isPlaying;
        MutableState durationText = playlistItemState.bufferingText;
        // Read once per event. While the state holds no opera, every event except a state event or
        // a reset is dropped.
        Opera opera = ((PlaylistState) uiState.getValue()).opera;
        if (playerEvent instanceof DownloadProgressEvent) {
            if (opera != null) {
                DownloadProgressEvent downloadProgressEvent = (DownloadProgressEvent) playerEvent;
                // Intrinsics.areEqual counts two null urls as equal, so an event without a url
                // matches an opera that has none.
                if (Intrinsics.areEqual(downloadProgressEvent.url, opera.url)) {
                    int progress = downloadProgressEvent.progress;
                    // Same codes as the activity branch: -1 fails, 100 is done, anything
                    // else carries the percentage.
                    playlistItemState.setDownloadState(progress == -1 ? DownloadStatusIdle.INSTANCE : progress == 100 ? DownloadStatusCached.INSTANCE : new DownloadStatusInit(progress));
                }
            }
        } else if (playerEvent instanceof PlaybackProgressEvent) {
            if (opera != null) {
                PlaybackProgressEvent playbackProgressEvent = (PlaybackProgressEvent) playerEvent;
                String objectId = playbackProgressEvent.objectId;
                // Both ids must be non-null and equal; events without an id are ignored
                // here.
                if (objectId != null && opera.getObjectId() != null && objectId.equals(opera.getObjectId())) {
                    int progress = playbackProgressEvent.progress;
                    // Playback progress is stored, and downloadError (the dragged position) is
                    // cleared to null. OperaScreen's slider then follows playback again instead of
                    // the last drag.
                    playlistItemState.downloadProgressHolder.setIntValue(progress);
                    playlistItemState.downloadError.setValue(null);
                    // Position and duration arrive in milliseconds. For example, position 83500
                    // gives 83 s, which formatElapsedTime shows as 01:23.
                    int seconds = playbackProgressEvent.position / 1000;
                    String elapsedText = DateUtils.formatElapsedTime(seconds);
                    elapsedText.getClass();
                    playlistItemState.progressText.setValue(elapsedText);
                    // The length text reads 缓冲中 until a whole second has played. After that it
                    // shows the duration, so 245000 ms shows as 04:05.
                    if (seconds == 0) {
                        durationText.setValue("缓冲中");
                    } else {
                        String totalText = DateUtils.formatElapsedTime(playbackProgressEvent.duration / 1000);
                        totalText.getClass();
                        durationText.setValue(totalText);
                    }
                    // The playing flag comes from PlayerService's static isRunning, not from the
                    // event itself.
                    isPlaying.setValue(Boolean.valueOf(PlayerService.isRunning));
                }
            }
        } else if (playerEvent instanceof PlaybackStateEvent) {
            // No opera match is needed here: any state event refreshes the flag.
            isPlaying.setValue(Boolean.valueOf(PlayerService.isRunning));
        } else if (playerEvent instanceof OperaChangedEvent) {
            if (opera != null) {
                Opera changedOpera = ((OperaChangedEvent) playerEvent).opera;
                // A change of opera closes this item unless both ids are non-null and
                // equal.
                if (changedOpera.getObjectId() == null || opera.getObjectId() == null
                        || !Intrinsics.areEqual(changedOpera.getObjectId(), opera.getObjectId())) {
                    // When the new opera has no id, a matching url still counts as the
                    // same opera and returns early without closing.
                    if (changedOpera.getObjectId() == null) {
                        String url = changedOpera.url;
                        if (url != null && url.equals(opera.url)) {
                            return Unit.INSTANCE;
                        }
                    }
                    // Example: if the shown opera has id "a" and the new one has id "b", or the
                    // shown opera has no id at all, the page is asked to close.
                    closeRequested.setValue(Boolean.TRUE);
                }
            }
        } else if (Intrinsics.areEqual(playerEvent, stoppedEvent)) {
            closeRequested.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

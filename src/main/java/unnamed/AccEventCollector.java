package unnamed;

import android.text.format.DateUtils;

import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.acc.AccActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The accompaniment screen's collector of player events (download progress, playback progress
 * and state, the player's stop), split out of the UiEventCollector lambda group, where it was
 * case 0.
 */
public final class AccEventCollector implements FlowCollector {
    public final Object target;

    public AccEventCollector(AccActivity activity) {
        this.target = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PlaybackResetEvent stoppedEvent = PlaybackResetEvent.INSTANCE;
        Object targetObject = this.target;
        PlayerEvent playerEvent = (PlayerEvent) value;
        AccActivity accActivity = (AccActivity) targetObject;
        if (playerEvent instanceof DownloadProgressEvent) {
            DownloadProgressEvent downloadProgressEvent = (DownloadProgressEvent) playerEvent;
            // Download events for other operas share the same flow, so only the one whose
            // url matches the opera on screen updates this activity.
            if (Intrinsics.areEqual(downloadProgressEvent.url, accActivity.getViewModel().getData().getUrl())) {
                int progress = downloadProgressEvent.progress;
                // A progress of -1 signals failure and exactly 100 signals completion; any
                // other value, including 0, counts as still downloading.
                if (progress != -1) {
                    if (progress != 100) {
                        accActivity.progress.setValue(progress);
                        accActivity.setDownloadState(DownloadState.DOWNLOADING);
                    } else {
                        accActivity.setDownloadState(DownloadState.DOWNLOADED);
                    }
                } else {
                    accActivity.setDownloadState(DownloadState.FAILED);
                }
            }
        } else if (playerEvent instanceof PlaybackProgressEvent) {
            PlaybackProgressEvent playbackProgressEvent = (PlaybackProgressEvent) playerEvent;
            String objectId = playbackProgressEvent.objectId;
            // A null objectId is accepted as belonging to this screen, while a non-null
            // one must match; the playlist branch below is stricter and rejects null.
            if (objectId == null || objectId.equals(accActivity.getViewModel().getData().getObjectId())) {
                // Progress arrives as a percentage, so 50 becomes 0.5f for the seek state.
                float fraction = playbackProgressEvent.progress / 100.0f;
                MutableState seekProgress = accActivity.seekProgress;
                MutableState lyricText = accActivity.durationText;
                seekProgress.setValue(Float.valueOf(fraction));
                // Clearing seekValue drops any pending user drag so the bar follows real
                // playback again.
                accActivity.seekValue.setValue(null);
                // Position is in milliseconds; integer division truncates, so 1999 ms
                // shows as 00:01.
                int seconds = playbackProgressEvent.position / 1000;
                String elapsedText = DateUtils.formatElapsedTime(seconds);
                elapsedText.getClass();
                accActivity.timeText.setValue(elapsedText);
                // At zero elapsed seconds the duration is not shown yet and the buffering
                // label is displayed instead.
                if (seconds == 0) {
                    lyricText.setValue("缓冲中");
                } else {
                    String durationText = DateUtils.formatElapsedTime(playbackProgressEvent.duration / 1000);
                    durationText.getClass();
                    lyricText.setValue(durationText);
                }
                // The playing flag is read from the service's static isRunning, not from
                // the event, so it reflects the service at the moment the event is
                // handled.
                accActivity.isPlaying.setValue(Boolean.valueOf(PlayerService.isRunning));
            }
        } else if (playerEvent instanceof PlaybackStateEvent) {
            accActivity.getClass();
            accActivity.isPlaying.setValue(Boolean.valueOf(PlayerService.isRunning));
        } else if (Intrinsics.areEqual(playerEvent, stoppedEvent)) {
            // A stop of the player closes the whole screen.
            accActivity.finish();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Forwards the video player's callbacks to VideoPlayActivity. The first rendered frame calls
 * onFirstFrame, and an error clears isPlayerReady and shows a short toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.telnovan.huangmei.ui.video.VideoPlayActivity;

/**
 * Follows the video player of the play screen: the poster gives way to the picture once the first
 * frame is ready, and a video that cannot be played falls back to the poster with a message.
 */
public final class PlayerListener implements Player.Listener {
    public final VideoPlayActivity activity;

    public PlayerListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenderedFirstFrame() {
        activity.onFirstFrame();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Observers of isPlayerReady see false, which is how the screen returns to the poster.
        activity.isPlayerReady.setValue(Boolean.FALSE);
        Toast.makeText(activity, "视频加载失败", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Holds the list activity and forwards each invocation to its openLikedVideos, returning Unit so
 * Kotlin code can use it as a () -> Unit.
 */
package unnamed;

import com.telnovan.huangmei.ui.video.VideoListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The video list's "liked videos" button: VideoListActivity.openLikedVideos. */
public final class VideoListActivityFunction implements Function0<Unit> {
    public final VideoListActivity activity;

    public VideoListActivityFunction(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        activity.openLikedVideos();
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument callback object. Each instance is fixed to one kind and casts the incoming value
 * to the type that kind carries, so a value of the wrong type for its kind fails with a
 * ClassCastException.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.ui.video.VideoListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The video list's callbacks with a value, by kind: 0 the screen's loading-more flag, 1 a tab was
 * tapped, 2 a video was tapped (it opens in the player, growing from its card when the card is on
 * screen).
 */
public final class VideoListItemAction implements Function1<Object, Unit> {
    public final VideoListActivity activity;
    public final int kind;

    public VideoListItemAction(VideoListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        VideoListActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.isLoading.setValue((Boolean) obj);
                break;
            case 1:
                activity.getViewModel().selectTab((ListEntry) obj);
                break;
            // Every kind other than 0 and 1 is treated as a video tap.
            default:
                HmVideo video = (HmVideo) obj;
                String objectId = video.getObjectId();
                // A video with no object id gives a null key, not a key ending in "null", and the
                // view lookup goes by that null key.
                String cacheKey = objectId != null ? "hero_video_".concat(objectId) : null;
                VideoLauncher.openVideo(activity, video, ViewCache.getAttachedView(cacheKey));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Callback for a video list screen. Kind 0 stores a loading flag in the activity's state; any
 * other kind opens the tapped video.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.ui.video.VideoListSingleActivity;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoListClickHandler implements Function1
{
    public final int kind;
    public final VideoListSingleActivity activity;

    public VideoListClickHandler(VideoListSingleActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        VideoListSingleActivity activity = this.activity;

        switch (kind) {
            case 0:
                Boolean isLoading = (Boolean) obj;
                // A null flag throws NullPointerException here, before the state is touched.
                isLoading.getClass();
                activity.isLoading.setValue(isLoading);
                return result;

            default:
                HmVideo video = (HmVideo) obj;
                video.getClass();
                ConcurrentHashMap map = ViewCache.cache;
                String objectId = video.getObjectId();
                // Cache key for an attached view: object id abc gives hero_video_abc. A video
                // without an id gives a null key, and that null goes to the cache lookup.
                String cacheKey = objectId != null ? "hero_video_".concat(objectId) : null;
                VideoLauncher.openVideo(activity, video, ViewCache.getAttachedView(cacheKey));
                return result;
        }
    }
}

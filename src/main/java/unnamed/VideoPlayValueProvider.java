package unnamed;

import com.telnovan.huangmei.ui.video.VideoPlayActivity;

/**
 * Supplies one of three activity values chosen by kind; any kind other than 0 or 1 returns a().
 */
public final class VideoPlayValueProvider implements Function0 {
    public final int kind;

    public final VideoPlayActivity activity;

    public VideoPlayValueProvider(VideoPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.v();
            case 1:
                return activity.b();
            default:
                return activity.a();
        }
    }
}

/*
 * Returns one of the activity's view-model pieces, chosen by kind: 0 gives the default factory, 1
 * the view-model store, and any other value the default creation extras, read fresh on each
 * invoke.
 */
package unnamed;

import com.telnovan.huangmei.ui.video.VideoPlayActivity;

public final class VideoPlayValueProvider implements kotlin.jvm.functions.Function0 {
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
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}

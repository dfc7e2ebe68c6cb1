/*
 * A no-argument callback object. One class serves every button of the list screen, chosen by the
 * kind it was built with, and it acts on the activity it holds or on that activity's view model.
 */
package unnamed;

import com.telnovan.huangmei.ui.video.VideoListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The video list's buttons, by kind: 1 back, 2 search, 3 refresh (pull), 4 the next page,
 * 5 retry after a failed load.
 */
public final class VideoListAction implements Function0<Unit> {
    public final VideoListActivity activity;
    public final int kind;

    public VideoListAction(VideoListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        VideoListActivity activity = this.activity;
        switch (kind) {
            case 1:
                activity.finish();
                break;
            case 2:
                VideoListActivity.openSearch(activity);
                break;
            case 4:
                activity.getViewModel().loadMore();
                break;
            // Kinds 3 and 5, and any number not listed, land here, so pull-to-refresh and retry
            // both start over through refresh.
            default:
                activity.getViewModel().refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}

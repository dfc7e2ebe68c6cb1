package unnamed;

import com.telnovan.huangmei.ui.show.ShowForecastActivity;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The show forecast's plain actions, by kind: 0 opens the source tip, 1 shares the app to WeChat,
 * 2 and 8 load the list again, 3 and 4 close the tip, 6 goes back, 7 pages in more shows.
 */
public final class ShowForecastAction implements Function0<Unit> {
    public final ShowForecastActivity activity;
    public final int kind;

    public ShowForecastAction(ShowForecastActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                activity.emptyState.setValue(Boolean.TRUE);
                break;
            case 1:
                WXShareCenter.Companion.getInstance(activity.ctx).shareApp();
                break;
            case 2:
            case 8:
                activity.getViewModel().load(false);
                break;
            case 3:
            case 4:
                activity.emptyState.setValue(Boolean.FALSE);
                break;
            case 6:
                activity.finish();
                break;
            case 7:
                activity.getViewModel().loadMore();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

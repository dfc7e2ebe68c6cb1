package unnamed;

import android.widget.FrameLayout;

import com.telnovan.huangmei.ui.nlg.NlgListActivity;
import com.telnovan.huangmei.ui.web.WebActivity;

/**
 * Posted to a screen's frame once its content is set, to fill the screen's ad slot (kind 4 the
 * NlgListActivity banner frame and 20 the WebActivity banner frame, which get a banner through
 * BannerAdLoader; 5 the OperaActivity root). The ad stand-in answers "no fill", so no ad view is
 * ever added and the frame stays as it is.
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                NlgListActivity activity = (NlgListActivity) this.target;
                BannerAdLoader.load(activity, (FrameLayout) activity.contentContainer.getValue());
                break;
            }
            case 20: {
                WebActivity activity = (WebActivity) this.target;
                BannerAdLoader.load(activity, (FrameLayout) activity.contentFrame.getValue());
                break;
            }
            default:
                // No fill: nothing to show.
                break;
        }
    }
}

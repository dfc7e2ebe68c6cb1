/*
 * Turns a pager page event into a call on PicPager2Activity. One class serves both events: kind,
 * fixed at construction, picks the method that each invoke forwards the index to.
 */
package unnamed;

import com.telnovan.huangmei.ui.image.PicPager2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The picture pager's page events, taking the page index: kind 0 a page was settled on, 1 its picture loaded. */
public final class PicPageCallback implements Function1<Integer, Unit> {
    public final PicPager2Activity activity;
    public final int kind;

    public PicPageCallback(PicPager2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer index) {
        // Any kind other than 0 goes to onImageReady.
        if (this.kind == 0) {
            this.activity.onPageSelected(index);
        } else {
            this.activity.onImageReady(index);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Forwards a picture index to PicListActivity's static helpers, with the action fixed by kind at
 * construction.
 */
package unnamed;

import com.telnovan.huangmei.ui.image.PicListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** PicListActivity's picture actions, taking the picture's index: 0 open it in the pager, 1 share it. */
public final class PicListArgAction implements Function1<Integer, Unit> {
    public final PicListActivity activity;
    public final int kind;

    public PicListArgAction(PicListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer index) {
        if (this.kind == 0) {
            PicListActivity.openViewer(this.activity, index);
        } else {
            // Every kind other than 0 shares, not only kind 1.
            PicListActivity.onPicShare(this.activity, index);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument callback bound to one activity, where the kind chooses the action: 0 finishes the
 * activity, 1 calls showImagePreview, and any other value calls showArtistPreview. Each path
 * returns Unit.INSTANCE.
 */
package unnamed;

import com.telnovan.huangmei.ui.show.HmShowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HmShowActivityAction implements Function0<Object> {
    public final int kind;
    public final HmShowActivity activity;

    public HmShowActivityAction(HmShowActivity hmShowActivity, int kind) {
        this.kind = kind;
        this.activity = hmShowActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HmShowActivity activity = this.activity;
        switch (i) {
            case 0: {
                activity.finish();
                return Unit.INSTANCE;
            }
            case 1:
                HmShowActivity.showImagePreview(activity);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1, negative values included, lands here.
            default:
                HmShowActivity.showArtistPreview(activity);
                return Unit.INSTANCE;
        }
    }
}

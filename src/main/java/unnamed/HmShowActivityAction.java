package unnamed;

import com.telnovan.huangmei.ui.show.HmShowActivity;

/**
 * Click actions for the show activity: 0 finishes it, 1 opens the image preview, anything else
 * opens the artist preview.
 */
public final class HmShowActivityAction implements w52 {
    public final int kind;
    public final HmShowActivity activity;

    public HmShowActivityAction(HmShowActivity hmShowActivity, int i) {
        this.kind = i;
        this.activity = hmShowActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        HmShowActivity activity = this.activity;
        switch (i) {
            case 0: {
                // The read value is not used.
                int initMarker = HmShowActivity.initMarker;
                activity.finish();
                return sk6.a;
            }
            case 1:
                HmShowActivity.showImagePreview(activity);
                return sk6.a;
            default:
                HmShowActivity.showArtistPreview(activity);
                return sk6.a;
        }
    }
}

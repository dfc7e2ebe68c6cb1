/*
 * Zero-argument callback that runs one of four actions on an ImagePublishActivity, selected by the
 * integer code fixed at construction, and returns sk6.a.
 */
package unnamed;

import com.telnovan.huangmei.ui.image.ImagePublishActivity;

public final class ImagePublishAction implements w52 {
    public final int action;
    public final ImagePublishActivity activity;

    public ImagePublishAction(ImagePublishActivity imagePublishActivity, int action) {
        this.action = action;
        this.activity = imagePublishActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        sk6 unit = sk6.a;
        ImagePublishActivity imagePublishActivity = this.activity;
        // Code 0 launches pickLauncher with the request from GestureMath.createRequest, 1 calls
        // onPublishAction and 2 calls finishThis with null. Any other value, not only 3, goes to
        // onDefaultAction.
        switch (action) {
            case 0:
                imagePublishActivity.pickLauncher.a(GestureMath.createRequest());
                return unit;
            case 1:
                ImagePublishActivity.onPublishAction(imagePublishActivity);
                return unit;
            case 2:
                int flag = ImagePublishActivity.DEFAULT_FLAG;
                imagePublishActivity.finishThis(null);
                return unit;
            default:
                ImagePublishActivity.onDefaultAction(imagePublishActivity);
                return unit;
        }
    }
}

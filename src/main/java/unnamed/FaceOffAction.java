/*
 * Dispatches one of several face-off screen actions, chosen by the index fixed at construction, so
 * one Function0 type can serve as each callback the activity hands out. Most branches call into
 * the activity or its view model and return Unit. Index 3 returns a Boolean telling whether
 * another page may exist, and index 6 resolves an image URL before showing it.
 */
package unnamed;

import android.text.TextUtils;

import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;
import com.telnovan.huangmei.ui.image.PicPager2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class FaceOffAction implements Function0<Object> {
    public final int index;
    public final FaceOffActivity activity;

    public FaceOffAction(FaceOffActivity faceOffActivity, int index) {
        this.index = index;
        this.activity = faceOffActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        boolean hasMore = true;
        Unit unit = Unit.INSTANCE;
        FaceOffActivity activity = this.activity;
        // Any index outside 0–6 falls through to the default branch, which shares to friends.
        switch (i) {
            case 0:
                FaceOffActivity.shareToMoments(activity);
                return unit;
            case 1: {
                activity.launchPicker();
                return unit;
            }
            case 2: {
                FaceOffViewModel viewModel = activity.getViewModel();
                // The page number is raised before load, so load fetches the next page rather than
                // the current one.
                viewModel.page++;
                viewModel.load();
                return unit;
            }
            case 3: {
                int count = activity.getViewModel().count;
                // a full page of 20 means more items may follow
                if (count == 0 || count % 20 != 0) {
                    hasMore = false;
                }
                return Boolean.valueOf(hasMore);
            }
            case 4: {
                activity.finishThis(null);
                return unit;
            }
            case 5: {
                activity.openPreview();
                return unit;
            }
            case 6: {
                // An empty joinImage falls back to modelUrl. A joinImage that does not start with
                // "http" (the check is case-sensitive) loses its first two characters, so
                // "./a.jpg" becomes "a.jpg". Any other joinImage is used as it is.
                final String url = TextUtils.isEmpty(activity.getViewModel().model.joinImage) ? activity.getViewModel().model.modelUrl : !StringsKt.startsWith(activity.getViewModel().model.joinImage, "http", false) ? activity.getViewModel().model.joinImage.substring(2) : activity.getViewModel().model.joinImage;
                int picPagerStable = PicPager2Activity.$stable;
                OperaActions.showHeaderImage(activity.ctx, url, "");
                return unit;
            }
            default:
                FaceOffActivity.shareToFriends(activity);
                return unit;
        }
    }
}

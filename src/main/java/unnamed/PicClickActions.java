/*
 * Maps one picture-pager button kind to a single activity call and always returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.ui.image.PicPager2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The picture pager's buttons, one kind each: 0 close, 1 show or hide the texts and buttons, 2
 * look the address up, 3 download, 4 share the link, 5 share to a WeChat chat, 6 share to the
 * WeChat timeline, 7 save through MediaStore, 8 the page's picture failed (the hero overlay goes
 * as if it had loaded), 9 a tap on the hero overlay dismisses it.
 */
public final class PicClickActions implements Function0<Unit> {
    public final PicPager2Activity activity;
    public final int kind;

    public PicClickActions(PicPager2Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        PicPager2Activity a = this.activity;
        // Kinds outside 0 to 8, not just 9, fall through to the default hero dismissal.
        switch (this.kind) {
            case 0:
                a.finish();
                break;
            case 1:
                a.togglePanel();
                break;
            case 2:
                a.openAddress();
                break;
            case 3:
                a.downloadThis();
                break;
            case 4:
                a.shareLink();
                break;
            case 5:
                a.shareToWeChat();
                break;
            case 6:
                a.shareToTimeline();
                break;
            case 7:
                a.saveCurrentPic();
                break;
            case 8:
                // A failed picture is treated as ready for the current index, so the hero overlay
                // does not wait on it.
                a.onImageReady(a.currentIndex);
                break;
            default:
                // Clearing isHeroPending and hiding heroImage together remove the overlay;
                // heroImage may be null, so it is checked first.
                a.isHeroPending.setValue(false);
                if (a.heroImage != null) {
                    a.heroImage.setVisibility(android.view.View.GONE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
